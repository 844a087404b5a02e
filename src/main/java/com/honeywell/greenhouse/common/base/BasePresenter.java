/*
 * Base presenter holding a context, model and view, with the start, hideLoading and detach hooks
 * that BaseFragment calls, plus a lazily created CompositeDisposable that collects RxJava
 * subscriptions.
 */
package com.honeywell.greenhouse.common.base;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 功能描述：Presenter基类
 */
public class BasePresenter<M, V extends BaseView> {
    public Context context;
    public M model;
    public V view;
    protected CompositeDisposable disposables;

    public BasePresenter() {
    }

    public BasePresenter(Context context, V view) {
        this.context = context;
        this.view = view;
    }

    public BasePresenter(Context context, M model, V view) {
        this.context = context;
        this.model = model;
        this.view = view;
    }

    /**
     * 初始化
     */
    public void start() {
    }

    /**
     * 在onResume时调用
     */
    public void hideLoading() {
    }

    /**
     * 解绑View层
     */
    public void detach() {
        // Drops the view and model and clears the composite rather than disposing it, so current
        // subscriptions are cancelled but later addDisposable calls can still register new ones.
        model = null;
        view = null;
        if (disposables != null) {
            disposables.clear();
        }
    }

    /**
     * 添加订阅
     *
     * @param disposable
     */
    public final void addDisposable(Disposable disposable) {
        // The composite is created on first use; addSubscription, addSubscribe and addObserver all
        // delegate here.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    public final void addSubscription(Disposable disposable) {
        addDisposable(disposable);
    }

    public final void addSubscribe(Disposable disposable) {
        addDisposable(disposable);
    }

    public final void addObserver(Disposable disposable) {
        addDisposable(disposable);
    }

}

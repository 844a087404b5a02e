/*
 * Observer for network calls that shows a dialog on subscribe, hides it on completion or error,
 * and converts any error through ExceptionEngine before the subclass sees it. It also acts as a
 * Disposable over the subscription it received, so it can be kept with a presenter's other
 * disposables.
 */
package com.honeywell.greenhouse.common.component.http;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 网络请求结果观察者: 订阅时showDialog, 结束时hideDialog, 错误经ExceptionEngine转换
 */
public abstract class BaseObserver<T> implements Observer<T>, Disposable {
    private Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
        showDialog();
    }

    @Override
    public void onError(Throwable e) {
        hideDialog();
        // Subclasses receive only the converted ResponseThrowable, never the raw Throwable.
        onError(ExceptionEngine.handleException(e));
    }

    @Override
    public void onComplete() {
        hideDialog();
    }

    @Override
    public void dispose() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        // Reports false before onSubscribe has run.
        return disposable != null && disposable.isDisposed();
    }

    public abstract void onError(ResponseThrowable e);

    public abstract void showDialog();

    public abstract void hideDialog();
}

/*
 * Base fragment that inflates a subclass layout once and reuses it, binds its views with
 * ButterKnife and drives a presenter through the lifecycle. The presenter is started in onStart,
 * told to hide loading in onResume, and detached then dropped in onDestroyView. initData runs only
 * when the fragment is both started and marked visible by setUserVisibleHint, whichever of the two
 * happens last. showLoading and hideLoading share one reference-counted dialog.
 */
package com.honeywell.greenhouse.common.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.honeywell.greenhouse.common.utils.LoadingDialogUtils;
import com.honeywell.greenhouse.common.utils.ToastUtils;

/**
 * 功能描述：Fragment基类
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment {
    /**
     * Number of showLoading calls not yet matched by hideLoading; the dialog is dismissed only
     * when this returns to exactly zero.
     */
    protected int loadingCount = 0;
    public Context context;
    /**
     * Set by subclasses; every lifecycle call on it is null-checked, and onDestroyView sets it
     * back to null.
     */
    public T presenter;
    /**
     * Kept across onDestroyView, so a recreated view reuses the same inflated tree instead of
     * inflating it again.
     */
    protected View rootView;
    protected Dialog loadingDialog;
    protected Unbinder unbinder;
    /**
     * Fragment是否启动
     */
    private boolean started;
    /**
     * Fragment是否对用户可见
     */
    private boolean userVisible;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Falls back to getContext() when the supplied context is null; showLoading builds its
        // dialog from this field.
        if (context != null) {
            this.context = context;
        } else {
            this.context = getContext();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates only on the first call; later calls reuse the retained rootView.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        // A retained view may still be attached to its previous container, and Android refuses to
        // add a view that already has a parent, so it is detached first.
        if (parent != null) {
            parent.removeView(rootView);
        }
        // 绑定View
        unbinder = ButterKnife.bind(this, rootView);
        // initView runs after binding, so subclasses can use the bound fields there, and it runs
        // again on every view creation, even when rootView was reused.
        initView();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter starts before the lazy-load check. onStart runs each time the fragment
        // returns to the foreground, so initData can run again then if the fragment is still
        // marked visible.
        if (presenter != null) {
            presenter.start();
        }
        started = true;
        lazyLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            // BasePresenter.hideLoading does nothing; subclasses can override it to react to every
            // resume.
            presenter.hideLoading();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing the flag stops setUserVisibleHint from triggering initData while the fragment
        // is stopped.
        started = false;
    }

    @Override
    public void onDestroyView() {
        // Detaching before the view is torn down drops the presenter's view and model and clears
        // its subscriptions; the null reference also keeps later lifecycle calls away from it
        // until a subclass assigns a new one.
        if (presenter != null) {
            presenter.detach();
        }
        presenter = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // userVisible defaults to false, so a fragment that never receives
        // setUserVisibleHint(true) never calls initData.
        this.userVisible = isVisibleToUser;
        lazyLoad();
    }

    private void lazyLoad() {
        // Both flags must be true. Example: a hint of true before onStart does nothing, then
        // onStart sets started and initData runs; a hint of true while already started runs it at
        // once.
        if (userVisible && started) {
            initData();
        }
    }

    public final void showToast(String msg) {
        ToastUtils.show(msg);
    }

    public final void showLoading(String message) {
        loadingCount++;
        // Only the first overlapping call creates and shows the dialog; later calls only count, so
        // their message is not shown.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogUtils.create(context, message);
            loadingDialog.show();
        }
    }

    public final void hideLoading() {
        loadingCount--;

        // Example: two showLoading calls then one hideLoading leave the count at 1 and the dialog
        // open; the second hideLoading reaches 0 and dismisses it.
        if(loadingCount == 0){
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }
    }

    /**
     * 获取Fragment layout资源Id
     *
     * @return Fragment layout资源ID
     */
    protected abstract int getLayoutId();

    /**
     * 初始化View
     */
    protected abstract void initView();

    /**
     * 实现数据的懒加载
     *
     * 当用户可见时调用
     * 子类中继承此方法实现后续逻辑
     *
     * 子类中数据必须在此方法进行，否则懒加载失效
     */
    protected abstract void initData();
}

/*
 * Base activity that ties an optional presenter to the Android lifecycle and offers toast and
 * loading-dialog helpers. The presenter is started in onStart, told to hide loading in onResume
 * and detached in onDestroy. Subclasses assign presenter and unbinder, and both are released
 * before the activity is destroyed.
 */
package com.honeywell.greenhouse.common.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.Unbinder;

import com.honeywell.greenhouse.common.utils.LoadingDialogUtils;
import com.honeywell.greenhouse.common.utils.ToastUtils;

/**
 * 功能描述：Activity基类
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {
    /**
     * Set to the activity itself in onCreate, so it is null before that.
     */
    public Context context;
    public P presenter;
    protected Unbinder unbinder;
    protected Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.start();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.hideLoading();
        }
    }

    @Override
    protected void onDestroy() {
        // Presenter and view binding are released before super.onDestroy; either is skipped when a
        // subclass never set it.
        if (presenter != null) {
            presenter.detach();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Only one dialog exists at a time: a second call while one is showing keeps the first dialog
     * and its message.
     */
    public void showLoading(String message) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogUtils.create(context, message);
            loadingDialog.show();
        }
    }

    /**
     * Clearing the field lets the next showLoading create a fresh dialog.
     */
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}

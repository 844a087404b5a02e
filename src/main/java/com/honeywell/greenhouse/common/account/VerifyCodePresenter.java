/*
 * Presenter for verification-code screens, bound to an ExportView. It adds nothing beyond
 * BasePresenter and supplies the context and view used by the send and resend callbacks.
 */
package com.honeywell.greenhouse.common.account;

import android.content.Context;

import com.honeywell.greenhouse.common.mvp.contract.ExportContract;
import com.honeywell.greenhouse.common.base.BasePresenter;

public final class VerifyCodePresenter extends BasePresenter<Object, ExportContract.ExportView> {

    public VerifyCodePresenter(Context context, ExportContract.ExportView view) {
        super(context, view);
    }

}

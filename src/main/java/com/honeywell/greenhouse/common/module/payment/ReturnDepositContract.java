/*
 * Declares the two callbacks through which the return presenter tells ReturnDepositActivity that a
 * deposit return completed or failed.
 */
package com.honeywell.greenhouse.common.module.payment;

import com.honeywell.greenhouse.common.base.BaseView;

public interface ReturnDepositContract {

    interface ReturnDepositView extends BaseView {
        void onReturnSuccess();

        void onReturnFailed();
    }
}

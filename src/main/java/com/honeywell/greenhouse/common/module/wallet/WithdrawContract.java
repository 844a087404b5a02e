/*
 * Callbacks a withdrawal screen implements to learn whether a withdrawal succeeded or failed.
 */
package com.honeywell.greenhouse.common.module.wallet;

import com.honeywell.greenhouse.common.base.BaseView;

public interface WithdrawContract {
    interface WithdrawView extends BaseView {
        void showWithdrawSuccess();
        void showWithdrawFailure();
    }
}

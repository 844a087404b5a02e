/*
 * Declares the callback PaymentPresenter uses to tell PaymentActivity that a payment succeeded.
 */
package com.honeywell.greenhouse.common.module.payment;

import com.honeywell.greenhouse.common.base.BaseView;

public interface PaymentContract {

    interface PaymentView extends BaseView {

        void onPaySuccess();
    }
}

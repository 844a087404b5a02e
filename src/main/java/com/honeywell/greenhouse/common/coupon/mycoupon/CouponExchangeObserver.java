/*
 * Handles the reply to an exchange request for one coupon, identified by its index in the
 * presenter's coupons list at the time exchangeCoupon was called. Success shows a toast and marks
 * that entry as exchanged, while failure only shows the error message.
 */
package com.honeywell.greenhouse.common.coupon.mycoupon;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;

final class CouponExchangeObserver extends BaseObserver {

    final MyCouponListPresenter presenter;
    final int position;
    CouponExchangeObserver(MyCouponListPresenter presenter, int position){
        super();
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public final void onError(ResponseThrowable throwable) {
        presenter.view.showToast(throwable.getMessage());
    }

    @Override
    public final void hideDialog() {
    }

    @Override
    public final void showDialog() {
    }

    @Override
    public final void onNext(Object data) {
        presenter.view.showToast(presenter.context.getString(R.string.coupon_exchange_success));

        // Uses the index captured at construction, so the list must still hold that entry at that
        // position when the reply arrives.
        presenter.coupons.get(position).setExchangedEver(true);
        presenter.view.notifyDataChanged();
    }
}

package com.honeywell.greenhouse.common.coupon.mycoupon;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;

final class BClosure6 extends BaseObserver {

    final MyCouponListPresenter presenter;
    final int position;
    BClosure6(MyCouponListPresenter that, int position){
        super();
        this.presenter = that;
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

        presenter.coupons.get(position).setExchangedEver(true);
        presenter.view.notifyDataChanged();
    }
}

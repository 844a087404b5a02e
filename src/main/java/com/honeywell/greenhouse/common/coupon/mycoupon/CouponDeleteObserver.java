/*
 * Tracks a coupon deletion started by deleteCoupon, showing a loading indicator with the common
 * loading text while it runs. On success it reloads the list from the first page instead of
 * removing the entry locally, and on failure it shows the error message. Both failure and
 * completion dispose presenter.loadingObserver.
 */
package com.honeywell.greenhouse.common.coupon.mycoupon;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;

final class CouponDeleteObserver extends BaseObserver {

    final MyCouponListPresenter presenter;

    CouponDeleteObserver(MyCouponListPresenter presenter){
        super();
        this.presenter = presenter;
    }

    @Override
    public final void onError(ResponseThrowable responseThrowable) {
        presenter.view.showToast(responseThrowable.getMessage());
        presenter.loadingObserver.dispose();
    }

    @Override
    public final void hideDialog() {
        presenter.view.hideLoading();
    }

    @Override
    public final void showDialog() {
        presenter.view.showLoading(presenter.context.getString(R.string.common_loading));
    }

    @Override
    public final void onNext(Object result) {
        // The whole list is fetched again through loadCoupons, which resets offset to 0.
        presenter.loadCoupons();
    }

    @Override
    public final void onComplete() {
        super.onComplete();

        presenter.loadingObserver.dispose();
    }
}

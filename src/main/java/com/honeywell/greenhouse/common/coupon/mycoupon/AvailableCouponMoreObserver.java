/*
 * Handles the reply to a load-more request for the available-coupon list (couponType 5), appending
 * each received page to the presenter's shared coupons list and refreshing the view. It reads and
 * writes presenter fields directly: view, coupons, offset and listObserver. loadMore raises offset
 * before the request, so onError lowers it again.
 */
package com.honeywell.greenhouse.common.coupon.mycoupon;

import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.common.model.entity.CouponEntity;

import java.util.List;

final class AvailableCouponMoreObserver extends BaseObserver {

    final MyCouponListPresenter presenter;

    AvailableCouponMoreObserver(MyCouponListPresenter presenter){
        super();
        this.presenter = presenter;
    }

    @Override
    public final void onNext(Object result) {
        List<CouponEntity> entities = (List<CouponEntity>) result;
        // A page of under 10 items (the page size loadMore asks for) passes true to
        // setLoadMoreEnabled, while a full page of 10 passes false.
        if (entities.size() < 10){
            presenter.view.setLoadMoreEnabled(true);
        }else {
            presenter.view.setLoadMoreEnabled(false);
        }
        if (!entities.isEmpty()) {
            presenter.coupons.addAll(entities);
            presenter.view.notifyDataChanged();
        }
    }

    @Override
    public final void onError(ResponseThrowable responseThrowable) {
        presenter.view.showToast(responseThrowable.getMessage());
        presenter.view.setLoadMoreEnabled(false);

        // Undoes the increment from loadMore, so the next loadMore asks for the same page again;
        // e.g. offset 3 falls back to 2, and the retry again requests item offset 30.
        presenter.offset--;
        presenter.listObserver.dispose();
    }

    @Override
    public final void hideDialog() {

    }

    @Override
    public final void showDialog() {

    }

    @Override
    public final void onComplete() {
        super.onComplete();

        // presenter.listObserver holds whichever list observer was assigned last, and that one is
        // disposed once the stream finishes.
        presenter.listObserver.dispose();
    }
}

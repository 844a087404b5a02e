/*
 * Presenter for the coupon list screen: it owns the coupons list the view shows and fetches pages
 * of 10 through RetrofitHelper. loadCoupons replaces the list from the first page, and loadMore
 * appends the next page through MyCouponMoreObserver or AvailableCouponMoreObserver. Those
 * observers, like the delete and exchange observers, read and change its package-private fields
 * directly. couponType picks the request: values up to 4 use getMyCouponList, with 4 sent as 1
 * plus selection marking, and 5 uses getAvailableCoupon.
 */
package com.honeywell.greenhouse.common.coupon.mycoupon;

import android.content.Context;

import com.honeywell.greenhouse.common.base.BasePresenter;
import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.common.component.http.RetrofitHelper;
import com.honeywell.greenhouse.common.model.entity.CouponEntity;

import java.util.ArrayList;
import java.util.List;

public final class MyCouponListPresenter extends BasePresenter<Object,MyCouponContract.MyCouponView> {

    /**
     * Page index, not item count: 0 after loadCoupons, raised by each loadMore and lowered when a
     * load-more fails. Requests send offset * 10 as the item offset.
     */
    int offset = 0;
    int couponType = 1;

    /**
     * 目前选中的coupon
     */
    int selectedId = -1;

    /**
     * Observer of the latest list request, reassigned by each loadCoupons and loadMore call, so
     * the list observers dispose whichever request was started last.
     */
    BaseObserver listObserver = null;
    BaseObserver loadingObserver = null;
    BaseObserver pendingObserver = null;

    List<CouponEntity> coupons = new ArrayList<>();


    public MyCouponListPresenter(Context context, MyCouponContract.MyCouponView view) {
        super(context, view);
    }

    @Override
    public final void start() {
        super.start();


        // Hands the view this presenter's list object; later changes are made in place and
        // announced with notifyDataChanged.
        view.showCoupons(coupons);
    }

    public final void loadCoupons(){
        offset = 0;

        // Values up to 4 take this branch and 5 the next one, so any value above 5 sends no
        // request.
        if (couponType <= 4)
            RetrofitHelper.getInstance().getMyCouponList(offset, 10, couponType == 4 ? 1 : couponType, listObserver = new BaseObserver() {
                @Override
                public final void onNext(Object result) {
                    List<CouponEntity> entities = (List<CouponEntity>) result;
                    if (entities.size() < 10){
                        view.setNoMoreData(true);
                    }else {
                        view.setNoMoreData(false);
                    }
                    // Old entries are cleared and the view refreshed before the new page is added,
                    // so an empty first page leaves an empty list on screen.
                    coupons.clear();
                    view.notifyDataChanged();
                    if (!entities.isEmpty())
                    {
                        coupons.addAll(entities);
                        // Type 4 shows the same server list as type 1, but the first entry whose
                        // id equals selectedId is marked selected, following the same rule as
                        // markSelected.
                        if (couponType == 4){
                            if (!coupons.isEmpty() && selectedId >= 0){
                                for (int i = 0; i < coupons.size(); i++) {
                                    if (coupons.get(i).getId() == selectedId){
                                        coupons.get(i).setSelected(true);
                                        break;
                                    }
                                }
                            }
                        }
                        view.notifyDataChanged();
                    }
                }

                @Override
                public final void onError(ResponseThrowable responseThrowable) {
                    view.showToast(responseThrowable.getMessage());
                    view.setNoMoreData(false);

                    listObserver.dispose();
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

                    listObserver.dispose();
                }
            });
        else if (couponType == 5) {
            RetrofitHelper.getInstance().getAvailableCoupon(offset, 10, listObserver = new BaseObserver() {
                @Override
                public final void onNext(Object result) {
                    List<CouponEntity> entities = (List<CouponEntity>) result;
                    if (entities.size() < 10){
                        view.setNoMoreData(true);
                    }else {
                        view.setNoMoreData(false);
                    }
                    coupons.clear();
                    view.notifyDataChanged();
                    if (!entities.isEmpty())
                    {
                        coupons.addAll(entities);

                        view.notifyDataChanged();
                    }
                }

                @Override
                public final void onError(ResponseThrowable responseThrowable) {
                    view.showToast(responseThrowable.getMessage());
                    view.setNoMoreData(false);

                    listObserver.dispose();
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

                    listObserver.dispose();
                }
            });
        }
    }

    /**
     * Example: after loadCoupons offset is 0, the first loadMore makes it 1 and asks for 10 items
     * from item offset 10, and the second asks from 20.
     */
    public final void loadMore() {
        offset++;
        if (couponType == 5) {
            RetrofitHelper.getInstance().getAvailableCoupon(offset * 10, 10, listObserver = new AvailableCouponMoreObserver(this));
        } else {
            RetrofitHelper.getInstance().getMyCouponList(offset * 10, 10, couponType == 4 ? 1 : couponType, listObserver = new MyCouponMoreObserver(this));
        }
    }

    public final void deleteCoupon(int position) {
        // The request sends the entry's user_coupon_id, whereas exchangeCoupon sends getId.
        RetrofitHelper.getInstance().deleteCoupon(coupons.get(position).getUser_coupon_id(), loadingObserver = new CouponDeleteObserver(this));
    }

    public final void exchangeCoupon(int position) {
        CouponExchangeObserver observer = new CouponExchangeObserver(this, position);
        RetrofitHelper.getInstance().exchangeCoupon(coupons.get(position).getId(), observer);
        // The exchange observer is registered through addDisposable rather than kept in a field.
        addDisposable(observer);
    }

    /**
     * Clears the selection on every other entry and then toggles the one at position, so at most
     * one coupon is selected afterwards and tapping the selected one again leaves none. selectedId
     * is not changed here.
     */
    public final void selectCoupon(int position){
        for (int i = 0; i < coupons.size(); i++) {
            if (i != position)
                coupons.get(i).setSelected(false);
        }

        if (coupons.get(position).isSelected()){
            coupons.get(position).setSelected(false);
        }else {
            coupons.get(position).setSelected(true);
        }

        view.notifyDataChanged();
    }

    /**
     * 将id等于selectedId的coupon标为选中
     */
    static void markSelected(MyCouponListPresenter presenter, List<CouponEntity> list) {
        // Stops at the first matching id; an empty list or a negative selectedId leaves every
        // entry as it is, and entries already selected are never cleared.
        if (!list.isEmpty() && presenter.selectedId >= 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId() == presenter.selectedId) {
                    list.get(i).setSelected(true);
                    return;
                }
            }
        }
    }

}

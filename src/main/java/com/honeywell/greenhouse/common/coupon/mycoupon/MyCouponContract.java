/*
 * Declares the view side of the coupon list screen that the presenter and its observers drive:
 * showing the list, the no-more-data state, switching load-more and refreshing.
 */
package com.honeywell.greenhouse.common.coupon.mycoupon;

import com.honeywell.greenhouse.common.base.BaseView;
import com.honeywell.greenhouse.common.model.entity.CouponEntity;

import java.util.List;

public interface MyCouponContract {

  interface MyCouponView extends BaseView {

    void showCoupons(List<CouponEntity> couponEntities);

    void setNoMoreData(boolean show);

    void setLoadMoreEnabled(boolean enabled);

    void notifyDataChanged();
  }

}

package com.honeywell.greenhouse.common.component.http;

import com.honeywell.greenhouse.common.model.entity.CouponEntity;
import com.honeywell.greenhouse.common.model.entity.CouponSummaryEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 卡券相关的服务 interface
 */
public interface ICouponService {

    /**
     * 获取我的卡券列表
     */
    @POST("1/shensy/coupon/my")
    Observable<ResponseResult<List<CouponEntity>>> listMyCoupon(@Body RequestBody body);

    /**
     * 获取卡券统计信息
     *
     * @param body
     * @return
     */
    @POST("1/shensy/coupon/summary")
    Observable<ResponseResult<CouponSummaryEntity>> getCouponSummary(@Body RequestBody body);

    /**
     * 获取可用卡券列表
     *
     * @param body
     * @return
     */
    @POST("1/shensy/coupon/available")
    Observable<ResponseResult<List<CouponEntity>>> getAvailableCoupon(@Body RequestBody body);

    /**
     * 兑换卡券
     */
    @POST("1/shensy/coupon/exchange")
    Observable<ResponseResult<Object>> exchangeCoupon(@Body RequestBody body);

    /**
     * 删除卡券
     */
    @POST("1/shensy/coupon/delete")
    Observable<ResponseResult<Object>> deleteCoupon(@Body RequestBody body);
}

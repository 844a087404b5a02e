/*
 * Declares the driver-side HTTP API as a Retrofit interface. Each method maps to one POST path and
 * takes its request as a ready-built okhttp RequestBody, so callers build the JSON themselves. The
 * one exception is uploadIdFile, which sends a multipart request with a "parameters" JSON part
 * plus a map of file parts. Every method returns an RxJava Observable of ResponseResult wrapping
 * the typed payload, or Object where no payload type is declared. The methods share no state;
 * Retrofit generates the implementation, and with its RxJava call adapter a request is sent only
 * when the Observable is subscribed. Paths that start with "/" resolve against the host root of
 * the base URL, while the few without it resolve relative to the base URL's own path.
 */
package com.honeywell.greenhouse.driver.misc.http;

import com.honeywell.greenhouse.common.component.http.ResponseResult;
import com.honeywell.greenhouse.common.model.BasePointResult;
import com.honeywell.greenhouse.common.model.DriverUserInfo;
import com.honeywell.greenhouse.common.model.UploadPersonalInfoResult;
import com.honeywell.greenhouse.common.model.entity.CancelReportResp;
import com.honeywell.greenhouse.common.model.entity.CompanyEntity;
import com.honeywell.greenhouse.common.model.entity.ContractSignResp;
import com.honeywell.greenhouse.common.model.entity.EmptyTruckReportResp;
import com.honeywell.greenhouse.common.model.entity.OrderFullDetailEntity;
import com.honeywell.greenhouse.common.model.entity.OrderStatusEntity;
import com.honeywell.greenhouse.common.model.entity.QueryReportStatusResp;
import com.honeywell.greenhouse.common.model.entity.UserEntity;
import com.honeywell.greenhouse.common.model.shensi.AnnounceEntry;
import com.honeywell.greenhouse.common.model.shensi.SettlementEntity;
import com.honeywell.greenhouse.common.model.shensi.TruckInfo;
import com.honeywell.greenhouse.common.model.shensi.VehicleEntity;
import com.honeywell.greenhouse.driver.mine.model.AssessmentResult;
import com.honeywell.greenhouse.driver.mine.model.OrderCount;
import com.honeywell.greenhouse.driver.mine.model.TruckBrand;
import com.honeywell.greenhouse.driver.route.model.RouteInfo;
import com.honeywell.greenhouse.driver.shensi.model.LotteryRemainEntity;
import com.honeywell.greenhouse.driver.shensi.model.MileageDetailEntity;
import com.honeywell.greenhouse.driver.shensi.model.MileagePoint;
import com.honeywell.greenhouse.driver.source.model.MyOrderEntity;
import com.honeywell.greenhouse.driver.source.model.OrderDetailEntity;
import com.honeywell.greenhouse.driver.source.model.OtherCount;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * 司机端接口
 */
public interface IDriverService {
    /**
     * 发送获取验证码的请求
     */
    @POST("/1/shensy/user/verifycode/fetch")
    Observable<ResponseResult<Object>> getVerifyCode(@Body RequestBody body);

    /**
     * 校验验证码
      */
    @POST("/1/shensy/user/verifycode/check")
    Observable<ResponseResult<Object>> checkVerifyCode(@Body RequestBody body);
    /**
     * 重置密碼
     */
    @POST("/1/shensy/user/password/update")
    Observable<ResponseResult<UserEntity>> resetPassword(@Body RequestBody body);
    /**
     * 上传车辆基本信息
     */
    @POST("/1/shensy/audit/vehicle-info/upload")
    Observable<ResponseResult<Object>> uploadVehicleInfo(@Body RequestBody body);

    /**
     * 上传车主身份信息
     */
    @POST("/1/shensy/audit/driver-info/upload")
    Observable<ResponseResult<UploadPersonalInfoResult>> uploadPersonalInfo(@Body RequestBody body);
    /**
     * 提交验证审核
     */
    @POST("/1/shensy/audit/finishUploadVrfInfo")
    Observable<ResponseResult<BasePointResult>> finishUploadVrfInfo(@Body RequestBody body);

    /**
     * 接单
     */
    @POST("/1/shensy/freight-bill/take-an-order")
    Observable<ResponseResult<BasePointResult>> takerOrder(@Body RequestBody body);

    /**
     * 修改绑定手机号
     */
    @POST("/1/shensy/user/mobile/update")
    Observable<ResponseResult<Object>> changeMobNo(@Body RequestBody body);

    /**
     * 获取司机端订单详情
     */
    @POST("/1/shensy/freight-bill/detail")
    Observable<ResponseResult<OrderDetailEntity>> getOrderDetail(@Body RequestBody body);

    /**
     * 获取货主名下的订单列表
     */
    @POST("/1/shensy/freight-bill/list-available")
    Observable<ResponseResult<List<MyOrderEntity>>> listOrderUnderOwner(@Body RequestBody body);

    /**
     * 获取货主名下的订单数量
     */
    @POST("/1/shensy/freight-bill/count-available")
    Observable<ResponseResult<OtherCount>> getOrderCountUnderOwner(@Body RequestBody body);

    /**
     * 评价货主
     */
    @POST("/1/shensy/freight-bill/evaluate-cargo-owner")
    Observable<ResponseResult<BasePointResult>> evaluateOwner(@Body RequestBody body);


    /**
     * 获取我的订单列表
     */
    @POST("/1/shensy/freight-bill/assigned/list")
    Observable<ResponseResult<List<MyOrderEntity>>> listAssignedOrder(@Body RequestBody body);

    /**
     * 获取我的待办订单
     */
    @POST("/1/shensy/freight-bill/pending/list")
    Observable<ResponseResult<List<MyOrderEntity>>> listPendingOrder(@Body RequestBody body);

    /**
     * 上传个人证件文件
     */
    @Multipart
    @POST("/1/shensy/file/personal-info/upload")
    Observable<ResponseResult<Object>> uploadIdFile(@Part("parameters") RequestBody jsonData, @PartMap Map<String, RequestBody> fileslist);

    /**
     * 获取用户信息
     */
    @POST("/1/shensy/user/info")
    Observable<ResponseResult<DriverUserInfo>> getUserInfo(@Body RequestBody jsonData);

    /**
     * Posts an update of the driver's info, with the payload typed only as Object, so callers
     * learn the outcome from ResponseResult alone. Unlike most paths here it has no leading slash
     * and sits outside the shensy prefix, so Retrofit appends it to the base URL's path rather
     * than to the host root. The two forms reach the same address only when the base URL carries
     * no path beyond its trailing slash. The fields to update come entirely from the caller's
     * jsonData body.
     */
    @POST("1/driver/info/update")
    Observable<ResponseResult<Object>> updateDriverInfo(@Body RequestBody jsonData);

    /**
     * 司机获取车辆列表
     */
    @POST("1/shensy/vehicle/list")
    Observable<ResponseResult<List<TruckInfo>>> getVehicleList(@Body RequestBody jsonData);

    /**
     * 司机添加车辆
     */
    @POST("/1/shensy/vehicle/add")
    Observable<ResponseResult<Object>> addVehicle(@Body RequestBody jsonData);

    /**
     * 设置默认车辆
     */
    @POST("1/shensy/vehicle/set-default")
    Observable<ResponseResult<Object>> setDefaultVehicle(@Body RequestBody jsonData);

    /**
     * 司机更新车辆
     */
    @POST("/1/shensy/vehicle/update")
    Observable<ResponseResult<Object>> updateVehicle(@Body RequestBody jsonData);

    /**
     * 司机删除车辆
     */
    @POST("1/shensy/vehicle/delete")
    Observable<ResponseResult<Object>> deleteVehicle(@Body RequestBody jsonData);

    /**
     * 匹配车辆
     */
    @POST("/1/shensy/vehicle/matching")
    Observable<ResponseResult<List<VehicleEntity>>> matchVehicle(@Body RequestBody jsonData);

    /**
     * 更新司机更新过车辆信息证件
     */
    @POST("/1/driver/updateTruckInfo")
    Observable<ResponseResult<Object>> updateTruckInfo(@Body RequestBody jsonData);

    /**
     * 司机更新过人员身份信息
     */
    @POST("/1/driver/updateUserAuth")
    Observable<ResponseResult<Object>> updateUserAuth(@Body RequestBody jsonData);

    /**
     * 更改订单状态
     */
    @POST("/1/shensy/freight-bill/driver-status/update")
    Observable<ResponseResult<Object>> updateOrderStatus(@Body RequestBody body);



    /**
     * Fetches freight-bill points from the GIS endpoint and maps each entry to OrderStatusEntity.
     * The method has no typed parameters, so which bill is looked up depends only on what the
     * caller puts into the JSON body. Because the path begins with "/", it resolves against the
     * host root whatever path the base URL may hold.
     */
    @POST("/1/shensy/gis/freight-bill-point/list")
    Observable<ResponseResult<List<OrderStatusEntity>>> listOrderHistory(@Body RequestBody body);

    /**
     * 路线管理列表
     */
    @POST("/1/shensy/frequently-used-route/list")
    Observable<ResponseResult<List<RouteInfo>>> listDefinedRoute(@Body RequestBody body);

    /**
     * 选择货车品牌
     */
    @POST("/1/shensy/tool/truck-brand/list")
    Observable<ResponseResult<List<TruckBrand>>> listTruckBrand(@Body RequestBody body);

    /**
     * Adds a frequently used route, with the route data carried in the caller's JSON body. The
     * payload is typed Object, so no route entry comes back here to update a local list. Callers
     * see only success or failure through ResponseResult and can read the new entry back with
     * listDefinedRoute, which shares this path group.
     */
    @POST("/1/shensy/frequently-used-route/add")
    Observable<ResponseResult<Object>> addRoute(@Body RequestBody body);

    /**
     * Deletes a frequently used route in the same path group as addRoute and listDefinedRoute.
     * Which route is removed is set only by the caller's JSON body. With an Object payload,
     * callers get no copy of the deleted route, only the ResponseResult outcome.
     */
    @POST("/1/shensy/frequently-used-route/delete")
    Observable<ResponseResult<Object>> deleteRoute(@Body RequestBody body);

    /**
     * 查询指定路线上的可接运单
     */
    @POST("/1/shensy/frequently-used-route/freight-bill/list")
    Observable<ResponseResult<List<MyOrderEntity>>> listOrderOnRoute(@Body RequestBody body);

    /**
     * 设置“我的路线”推送的开关
     */
    @POST("/1/shensy/settings/notification/frequently-used-route/enable")
    Observable<ResponseResult<Object>> enableRouteNotification(@Body RequestBody body);

    /**
     * 设置推送的全局开关
     */
    @POST("/1/shensy/settings/notification/global/enable")
    Observable<ResponseResult<Object>> enableGlobalNotification(@Body RequestBody body);

    /**
     * 检查评估
     */
    @POST("/1/shensy/freight-bill/assessment/check")
    Observable<ResponseResult<AssessmentResult>> checkAssessment(@Body RequestBody body);

    /**
     * 搜索所有订单
     */
    @POST("/1/shensy/freight-bill/my/search")
    Observable<ResponseResult<List<MyOrderEntity>>> searchMyOrder(@Body RequestBody body);

    /**
     * 搜索可接单订单
     */
    @POST("/1/shensy/freight-bill/search")
    Observable<ResponseResult<List<MyOrderEntity>>> searchOrder(@Body RequestBody body);

    /**
     * 更新设备token
     */
    @POST("1/shensy/user/device-token/update")
    Observable<ResponseResult<Object>> updateDeviceToken(@Body RequestBody body);

    /**
     * 签署司机电子合同
     */
    @POST("1/shensy/fdd/contract/sign-driver-contract")
    Observable<ResponseResult<ContractSignResp>> signDriverContract(@Body RequestBody body);

    /**
     * 签署结算者电子合同
     */
    @POST("1/shensy/fdd/contract/sign-settler-contract")
    Observable<ResponseResult<ContractSignResp>> signSettlerContract(@Body RequestBody body);

    /**
     * 剩余抽奖次数
     */
    @POST("/1/shensy/lottery/draw-times/remaining")
    Observable<ResponseResult<LotteryRemainEntity>> getLotteryRemain(@Body RequestBody body);


    /**
     * 获取积分
     */
    @POST("1/shensy/user/points")
    Observable<ResponseResult<MileagePoint>> getMileagePoints(@Body RequestBody body);

    /**
     * 积分详情
     */
    @POST("/1/shensy/user/points/detail")
    Observable<ResponseResult<List<MileageDetailEntity>>> getMileageList(@Body RequestBody body);

    /**
     * 空车报告状态
     */
    @POST("/1/shensy/idle/announceable")
    Observable<ResponseResult<QueryReportStatusResp>> queryReportStatus(@Body RequestBody body);

    /**
     * 空车报告
     */
    @POST("/1/shensy/idle/announce")
    Observable<ResponseResult<EmptyTruckReportResp>> emptyTruckReport(@Body RequestBody body);

    /**
     * 获取空车历史
     */
    @POST("/1/shensy/idle/announce-history")
    Observable<ResponseResult<List<AnnounceEntry>>> getEmptyTruckReportList(@Body RequestBody body);

    /**
     * 取消空车报告
     */
    @POST("/1/shensy/idle/cancel")
    Observable<ResponseResult<CancelReportResp>> cancelReport(@Body RequestBody body);

    /**
     * 按司机状态统计订单数量
     */
    @POST("/1/shensy/freight-bill/count-by-driver-status")
    Observable<ResponseResult<OrderCount>> getDriverOrderCount(@Body RequestBody body);


    /**
     * 搜索货主
     */
    @POST("/1/shensy/search/company")
    Observable<ResponseResult<List<CompanyEntity>>> searchCompany(@Body RequestBody body);

    /**
     * 搜索结算者
     */
    @POST("/1/shensy/search/settlement")
    Observable<ResponseResult<List<SettlementEntity>>> searchSettlement(@Body RequestBody body);

    /**
     * 获取运单完整详情
     */
    @POST("1/shensy/freight-bill/full-detail")
    Observable<ResponseResult<OrderFullDetailEntity>> getOrderFullDetail(@Body RequestBody body);

}

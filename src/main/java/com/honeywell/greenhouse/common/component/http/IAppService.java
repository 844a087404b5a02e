package com.honeywell.greenhouse.common.component.http;

import com.google.gson.JsonElement;
import com.honeywell.greenhouse.common.model.BasePointResult;
import com.honeywell.greenhouse.common.model.BonusPoint;
import com.honeywell.greenhouse.common.model.BonusPointTotal;
import com.honeywell.greenhouse.common.model.SignatureEntity;
import com.honeywell.greenhouse.common.model.UploadFileResp;
import com.honeywell.greenhouse.common.model.VersionInfo;
import com.honeywell.greenhouse.common.model.WalletBalance;
import com.honeywell.greenhouse.common.model.WalletHistoryInfo;
import com.honeywell.greenhouse.common.model.WithdrawResult;
import com.honeywell.greenhouse.common.model.entity.ContractSignResp;
import com.honeywell.greenhouse.common.model.entity.RejectSignResp;
import com.honeywell.greenhouse.common.model.entity.UserEntity;
import com.honeywell.greenhouse.common.model.payment.PayCredential;
import com.honeywell.greenhouse.common.model.payment.PayResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

/**
 * 应用程序类相关的基础服务接口
 *
 */
public interface IAppService {

    /**
     * 上传文件
     *
     * @return
     */
    @Multipart
    @POST("/1/file/upload")
    Observable<ResponseResult<List<UploadFileResp>>> uploadFile(@PartMap Map<String, RequestBody> map);

    /**
     * 查询最新版本信息
     *
     * @return
     */
    @POST("1/shensy/version/app/latest")
    Observable<ResponseResult<VersionInfo>> getLatestAppVersion(@Body RequestBody body);

    /**
     * 查询积分历史
     *
     * @param body
     * @return
     */
    @POST("/1/credit/history")
    Observable<ResponseResult<List<BonusPoint>>> getPointsHistory(@Body RequestBody body);

    /**
     * 查询总积分
     *
     * @param body
     * @return
     */
    @POST("/1/credit/getCreditSummary")
    Observable<ResponseResult<BonusPointTotal>> getTotalPoints(@Body RequestBody body);

    /**
     * 签到
     *
     * @return
     */
    @POST("/1/credit/signIn")
    Observable<ResponseResult<BonusPointTotal>> signIn(@Body RequestBody body);

    /**
     * 上传运单GIS点位
     *
     * @return
     */
    @POST("/1/shensy/gis/freight-bill-point/backfill")
    Observable<ResponseResult<Object>> uploadGis(@Body RequestBody body);


    /**
     * 分享冲积分
     *
     * @return
     */
    @POST("/1/credit/shareWithFriend")
    Observable<ResponseResult<BasePointResult>> shareSuccess(@Body RequestBody body);

    /**
     * 刷新token
     */
    @POST("/1/shensy/user/token/refresh")
    Call<ResponseResult<UserEntity>> refreshToken(@Body RequestBody body);


    /**
     * 货主 司机 充值
     *
     * @param body
     * @return
     */
    @POST("1/driver/payment/deposit")
    Observable<ResponseResult<PayCredential>> deposit(@Body RequestBody body);

    /**
     * 货主 司机 充值 校验是否支付成功
     *
     * @param body
     * @return
     */
    @POST("1/shensy/bidding/deposit/check")
    Observable<ResponseResult<PayResult>> checkDeposit(@Body RequestBody body);


    /**
     * 货主 司机 校验退款是否成功
     *
     * @param body
     * @return
     */
    @POST("1/cargo/payment/checkRefund")
    Observable<ResponseResult<PayResult>> checkRefund(@Body RequestBody body);

    /**
     * 货主 司机 退款
     *
     * @param body
     * @return
     */
    @POST("1/cargo/payment/refund")
    Observable<ResponseResult<PayCredential>> returnDeposit(@Body RequestBody body);

    /**
     * 货主 获取余额
     *
     * @param body
     * @return
     */
    @POST("1/cargo/payment/balance")
    Observable<ResponseResult<WalletBalance>> cargoGetTotalMoney(@Body RequestBody body);
    /**
     * 货主 获取流水
     *
     * @param body
     * @return
     */
    @POST("1/cargo/payment/history")
    Observable<ResponseResult<List<WalletHistoryInfo>>> cargoGetPaymentHistory(@Body RequestBody body);
    /**
     * 货主 提现
     *
     * @param body
     * @return
     */
    @POST("1/cargo/payment/withdraw")
    Observable<ResponseResult<WithdrawResult>> cargoWithdraw(@Body RequestBody body);

    /**
     * 司机 获取余额
     *
     * @param body
     * @return
     */
    @POST("1/driver/payment/balance")
    Observable<ResponseResult<WalletBalance>> driverGetTotalMoney(@Body RequestBody body);

    /**
     * 司机 获取流水
     *
     * @param body
     * @return
     */
    @POST("1/driver/payment/history")
    Observable<ResponseResult<List<WalletHistoryInfo>>> driverGetPaymentHistory(@Body RequestBody body);

    /**
     * 司机 提现
     *
     * @param body
     * @return
     */
    @POST("1/driver/payment/withdraw")
    Observable<ResponseResult<WithdrawResult>> driverWithdraw(@Body RequestBody body);

    /**
     * 司机 签署司机合同
     *
     * @param body
     * @return
     */
    @POST("1/driver/contract/sign")
    Observable<ResponseResult<ContractSignResp>> driverContractSign(@Body RequestBody body);

    /**
     * 查询用户需要签名合同列表
     *
     * @param body
     * @return
     */
    @POST("/1/shensy/fdd/verify/list-signature")
    Observable<ResponseResult<List<SignatureEntity>>> getSignatureList(@Body RequestBody body);


    /**
     * 司机签订劳务合同
     *
     * @param body
     * @return
     */
    @POST("1/shensy/fdd/contract/sign-driver-contract")
    Observable<ResponseResult<ContractSignResp>> signDriverContract(@Body RequestBody body);

    /**
     * 货主签订结算合同
     *
     * @param body
     * @return
     */
    @POST("1/shensy/fdd/contract/sign-settler-contract")
    Observable<ResponseResult<ContractSignResp>> signSettlerContract(@Body RequestBody body);

    /**
     * 司机签订补充协议
     *
     * @param body
     * @return
     */
    @POST("1/shensy/fdd/contract/sign-replenish-contract")
    Observable<ResponseResult<ContractSignResp>> signReplenishContract(@Body RequestBody body);

    /**
     * 用户拒绝签订合同
     *
     * @param body
     * @return
     */
    @POST("1/shensy/fdd/contract/reject-sign-contract")
    Observable<ResponseResult<RejectSignResp>> rejectSignContract(@Body RequestBody body);

    /**
     * 保证金支付(司机)
     *
     * @param body
     * @return
     */
    @POST("1/shensy/bidding/deposit/pay")
    Observable<ResponseResult<PayCredential>> depositPay(@Body RequestBody body);

    /**
     * 向指定地址发送通用POST请求
     *
     * @param url
     * @param params
     * @return
     */
    @POST
    Observable<ResponseResult<JsonElement>> webHttpPost(@Url String url, @Body RequestBody params);

    /**
     * 反馈
     *
     * @param map
     * @return
     */
    @Multipart
    @POST("/1/shensy/freight-bill/feedback")
    Observable<ResponseResult<Object>> feedback(@PartMap Map<String, RequestBody> map);

    /**
     * 回单 上传
     *
     * @param param
     * @param extraMap
     * @return
     */
    @Multipart
    @POST("/1/shensy/file/freight-bill-receipt/upload")
    Observable<ResponseResult<Object>> receiptUpload(@Part("parameters") RequestBody param, @PartMap Map<String, RequestBody> extraMap);

    /**
     * 异常单 上传
     *
     * @param param
     * @param extraMap
     * @return
     */
    @Multipart
    @POST("/1/shensy/file/freight-bill-exception/upload")
    Observable<ResponseResult<Object>> exceptionUpload(@Part("parameters") RequestBody param, @PartMap Map<String, RequestBody> extraMap);


}

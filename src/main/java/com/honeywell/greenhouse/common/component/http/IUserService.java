package com.honeywell.greenhouse.common.component.http;

import com.honeywell.greenhouse.common.model.DistrictInfo;
import com.honeywell.greenhouse.common.model.entity.RecommenderEntity;
import com.honeywell.greenhouse.common.model.entity.UserEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 用户类相关的基础服务接口
 */
public interface IUserService {

    /**
     * 货主用户登录
     * @param body body
     * @return 用户实体信息
     */
    @POST("/1/shensy/noauth/cargo-owner/login")
    Observable<ResponseResult<UserEntity>> cargoLogin(@Body RequestBody body);

    /**
     * 司机用户登录
     * @param body body
     * @return 用户实体信息
     */
    @POST("/1/shensy/noauth/driver/login")
    Observable<ResponseResult<UserEntity>> driverLogin(@Body RequestBody body);

    /**
     * 根据用户手机号重置用户密码，
     * @param body body
     * @return 用户信息
     */
    @POST("/1/shensy/noauth/password/retrieve")
    Observable<ResponseResult<UserEntity>> findPwd(@Body RequestBody body);

    /**
     * 根据用户手机号重置用户密码，
     * @param body body
     * @return 用户信息
     */
    @POST("/1/shensy/user/password/retrieve")
    Observable<ResponseResult<UserEntity>> findPwdWithToken(@Body RequestBody body);

    /**
     * 获取验证码
     * @param body body
     * @return 用户信息
     */
    @POST("/1/shensy/noauth/verifycode/fetch")
    Observable<ResponseResult<UserEntity>> getVerifyCode(@Body RequestBody body);

    /**
     * 校验验证码
     * @param body body
     * @return 用户信息
     */
    @POST("/1/shensy/noauth/verifycode/check")
    Observable<ResponseResult<UserEntity>> checkVerifyCode(@Body RequestBody body);

    /**
     * 注册用户
     * @param body body
     * @return 用户信息
     */
    @POST("/1/shensy/noauth/register")
    Observable<ResponseResult<UserEntity>> register(@Body RequestBody body);

    /**
     * 保存头像
     * @param body body
     */
    @POST("/1/shensy/user/avatar/save")
    Observable<ResponseResult<Object>> saveAvatar(@Body RequestBody body);

    /**
     * 修改公司信息
     * @param body body
     */
    @POST("/1/shensy/user/company-info/save")
    Observable<ResponseResult<Object>> updateCompanyInfo(@Body RequestBody body);


    /**
     * 已开户 更新银行卡信息
     * @param body body
     */
    @POST("/1/shensy/user/bank-card/save")
    Observable<ResponseResult<Object>> updateBankInfo(@Body RequestBody body);

    /**
     * 获取中国地址信息
     *
     * @return 地址列表
     */
    @POST("/1/shensy/tool/adcode/list")
    Observable<ResponseResult<List<DistrictInfo>>> getChinaCityList(@Body RequestBody body);



    /**
     * 获取推荐人列表
     *
     * @param body
     * @return
     */
    @POST("/1/shensy/noauth/recommender/list")
    Observable<ResponseResult<List<RecommenderEntity>>> getRecommenderList(@Body RequestBody body);



}

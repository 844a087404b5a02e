package com.honeywell.greenhouse.common.component.http;

import com.honeywell.greenhouse.common.model.FixedPrice;
import com.honeywell.greenhouse.common.model.UnloadEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 卸货点相关服务接口
 *
 */
public interface IUnloadService {

    /**
     * 获取卸货点列表
     * @return
     */
    @POST("/1/shensy/nonlocal-unload-points/list")
    Observable<ResponseResult<List<UnloadEntity>>> getUnloadPoints(@Body RequestBody body);

    /**
     * 添加卸货点
     * @param body
     * @return
     */
    @POST("/1/shensy/nonlocal-unload-points/add")
    Observable<ResponseResult<Object>> addUnloadPoint(@Body RequestBody body);


    /**
     * 删除卸货点
     * @param body
     * @return
     */
    @POST("/1/shensy/nonlocal-unload-points/delete")
    Observable<ResponseResult<Object>> deleteUnloadPoint(@Body RequestBody body);

    /**
     * 编辑卸货点
     * @param body
     * @return
     */
    @POST("/1/shensy/nonlocal-unload-points/edit")
    Observable<ResponseResult<Object>> editUnloadPoint(@Body RequestBody body);

    /**
     * 获取一口价
     *
     * @param body
     * @return
     */
    @POST("/1/shensy/freight-bill/fixed-price/search")
    Observable<ResponseResult<List<FixedPrice>>> getFixedPrice(@Body RequestBody body);

}

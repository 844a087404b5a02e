package com.honeywell.greenhouse.common.component.http;

import com.honeywell.greenhouse.common.model.AttachCount;
import com.honeywell.greenhouse.common.model.AttachInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 附件相关的内容基础服务接口
 */
public interface IAttachService {

    /**
     * 回单 列表
     *
     * @param body
     * @return
     */
    @POST("/1/shensy/file/freight-bill-receipt/list")
    Observable<ResponseResult<List<AttachInfo>>> receiptList(@Body RequestBody body);

    /**
     * 异常上传单 列表
     *
     * @param body
     * @return
     */
    @POST("/1/shensy/file/freight-bill-exception/list")
    Observable<ResponseResult<List<AttachInfo>>> exceptionList(@Body RequestBody body);


    /**
     * 回单 删除
     *
     * @param body
     * @return
     */
    @POST("/1/shensy/file/freight-bill-receipt/delete")
    Observable<ResponseResult> deleteReceipt(@Body RequestBody body);

    /**
     * 异常上传单 删除
     *
     * @param body
     * @return
     */
    @POST("/1/shensy/file/freight-bill-exception/delete")
    Observable<ResponseResult> deleteException(@Body RequestBody body);

    /**
     * 异常上传单 状态类别数量
     *
     * @param body
     * @return
     */
    @POST("/1/shensy/file/freight-bill-exception/count")
    Observable<ResponseResult<List<AttachCount>>> getExceptionCounts(@Body RequestBody body);

    /**
     * 回单 状态类别数量
     *
     * @param body
     * @return
     */
    @POST("/1/shensy/file/freight-bill-receipt/count")
    Observable<ResponseResult<List<AttachCount>>> getReceiptCounts(@Body RequestBody body);
}

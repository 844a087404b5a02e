package com.honeywell.greenhouse.common.component.http;

import com.honeywell.greenhouse.common.model.BasePointResult;
import com.honeywell.greenhouse.common.model.entity.MsgItemEntity;
import com.honeywell.greenhouse.common.model.entity.MsgUnreadCount;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 消息相关的内容基础服务接口
 */
public interface IMessageService {

    /**
     * 消息列表
     *
     * @param body
     * @return
     */
    @POST("1/shensy/message/list")
    Observable<ResponseResult<List<MsgItemEntity>>> getMessageList(@Body RequestBody body);

    /**
     * 消息详情
     * @param body
     * @return
     */
    @POST("1/shensy/message/detail")
    Observable<ResponseResult<MsgItemEntity>> getMessageDetail(@Body RequestBody body);

    /**
     * 更新消息 是否已读
     *
     * @param body
     * @return
     */
    @POST("1/shensy/message/status/set-read")
    Observable<ResponseResult<BasePointResult>> updateMessageReadStatus(@Body RequestBody body);

    /**
     * 删除消息
     *
     * @param body
     * @return
     */
    @POST("1/shensy/message/delete")
    Observable<ResponseResult<Object>> deleteMessage(@Body RequestBody body);

    /**
     * 消息数量统计
     * @param body
     * @return
     */
    @POST("1/shensy/message/unread-count")
    Observable<ResponseResult<MsgUnreadCount>> getUnreadMessageCount(@Body RequestBody body);



}

/*
 * Singleton that fetches the unread message count and posts it on RxBus twice, once under event id
 * 2009 and once under 2011, each carrying the same count. A failed fetch posts nothing, so
 * listeners keep whatever value they last received.
 */
package com.honeywell.greenhouse.common.msgcenter;

import com.honeywell.greenhouse.common.component.EventData;
import com.honeywell.greenhouse.common.component.RxBus;
import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.common.component.http.RetrofitHelper;
import com.honeywell.greenhouse.common.model.entity.MsgUnreadCount;

/**
 * 未读消息数: 获取后以RxBus事件2009(路线页)和2011(我的页)分发
 */
public final class UnreadCountManager {
    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final UnreadCountManager instance = new UnreadCountManager();

    public static UnreadCountManager getInstance() {
        return instance;
    }

    public void fetchUnreadCount() {
        // The observer is neither kept nor registered for disposal here, so each call's request
        // runs until it completes or fails.
        RetrofitHelper.getInstance().getUnreadMessageCount(new BaseObserver<MsgUnreadCount>() {
            @Override
            public void onNext(MsgUnreadCount count) {
                RxBus.getInstance().post(new EventData(2009L, count.getCount()));
                RxBus.getInstance().post(new EventData(2011L, count.getCount()));
            }

            @Override
            public void onError(ResponseThrowable e) {
            }

            @Override
            public void showDialog() {
            }

            @Override
            public void hideDialog() {
            }
        });
    }
}

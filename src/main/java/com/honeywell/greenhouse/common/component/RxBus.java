/*
 * Process-wide event bus backed by a serialized PublishProcessor: post pushes an event to every
 * current subscriber, and toObservable filters the stream by class. Subscribers receive only the
 * events posted after they subscribe.
 */
package com.honeywell.greenhouse.common.component;

import android.support.annotation.NonNull;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

/**
 * 功能描述：RxJava事件订阅分发
 */
public class RxBus {
    private static volatile RxBus instance;
    private final FlowableProcessor<Object> bus;

    /**
     * Double-checked locking on a volatile field creates the shared instance once; the public
     * constructor still allows separate buses.
     */
    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public RxBus() {
        // toSerialized lets post be called from several threads while keeping delivery sequential.
        bus = PublishProcessor.create().toSerialized();
    }

    /**
     * 消息发送
     *
     * @param event
     */
    public final void post(@NonNull Object event) {
        bus.onNext(event);
    }

    /**
     * 设置接收消息的类型
     *
     * @param eventType
     * @param <T>
     * @return
     */
    public final <T> Flowable<T> toObservable(Class<T> eventType) {
        // ofType keeps events that are instances of eventType, subclasses included, and casts
        // them.
        return bus.ofType(eventType);
    }

    public static void disposeQuietly(Disposable disposable) {
        // Null or already disposed subscriptions are skipped.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}

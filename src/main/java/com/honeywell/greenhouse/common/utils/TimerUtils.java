/*
 * Holds the Disposable of the current timer subscription, set by TimerTickObserver.onSubscribe,
 * and disposes it on cancel.
 */
package com.honeywell.greenhouse.common.utils;

import io.reactivex.disposables.Disposable;

/**
 * 计时器工具类
 */
public final class TimerUtils {
    static Disposable disposable;

    public interface TickListener{
        void onTick();
    }

    public static void cancel(){

        // Does nothing when no subscription was recorded or it is already disposed.
        if (disposable!=null && !disposable.isDisposed()){
            disposable.dispose();
        }

    }

}

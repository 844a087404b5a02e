/*
 * An RxJava observer that calls a TickListener on each emission and hands its subscription to
 * TimerUtils, so TimerUtils.cancel can stop it; an error or completion also calls cancel.
 */
package com.honeywell.greenhouse.common.utils;

import android.support.annotation.NonNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class TimerTickObserver implements Observer {
    final TimerUtils.TickListener listener;

    public TimerTickObserver(final TimerUtils.TickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onNext(@NonNull Object o) {
        // Each emission is cast to Long, so any other item type throws ClassCastException; the
        // value is not passed on to the listener.
        final Long n = (Long) o;
        if (this.listener != null) {
            final TimerUtils.TickListener tickListener = this.listener;
            n.longValue();
            tickListener.onTick();
        }

    }

    @Override
    public final void onSubscribe(@NonNull Disposable d) {
        // This writes a single static field, so each new subscription replaces the handle of the
        // one before; only the latest can be cancelled.
        TimerUtils.disposable = d;

    }

    @Override
    public final void onError(@NonNull Throwable e) {
        TimerUtils.cancel();

    }

    @Override
    public final void onComplete() {
        TimerUtils.cancel();
    }
}

/*
 * Passes the remaining lottery-draw count from a request to the main view through the given
 * presenter. A failed request shows zero instead. The loading-dialog hooks are empty, so no dialog
 * appears.
 */
package com.honeywell.greenhouse.driver.misc.home;

import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.driver.shensi.model.LotteryRemainEntity;

public final class LotteryRemainObserver extends BaseObserver<LotteryRemainEntity> {
    final MainPresenter presenter;

    public LotteryRemainObserver(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(LotteryRemainEntity entity) {
        // The count is passed through unchanged, with no range check.
        presenter.view.showRemainingDraws(entity.getRemaining_draw_times());
    }

    @Override
    public void onError(final ResponseThrowable e) {
        // 剩余抽奖次数获取失败后，默认设置为 0 次
        presenter.view.showRemainingDraws(0);
    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void showDialog() {

    }
}

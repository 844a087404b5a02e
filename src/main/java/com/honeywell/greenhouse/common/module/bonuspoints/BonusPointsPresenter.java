/*
 * Fetches the points total and the points history in pages of 10 through RetrofitHelper, and signs
 * the user in for points, reporting each result to the bonus-points view. pageIndex is the only
 * state: loadFirstPage resets it to 0, loadNegPage moves it forward, and each request asks for
 * offset pageIndex * 10 with limit 10. A page shorter than 10 rows tells the view that all records
 * are loaded. A sign-in that changes the balance reloads the first page and the total.
 */
package com.honeywell.greenhouse.common.module.bonuspoints;

import android.content.Context;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.base.BasePresenter;
import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.common.component.http.RetrofitHelper;
import com.honeywell.greenhouse.common.model.BonusPoint;
import com.honeywell.greenhouse.common.model.BonusPointTotal;
import com.honeywell.greenhouse.common.utils.PreferenceUtils;

import java.util.List;

public final class BonusPointsPresenter extends BasePresenter<Object,BonusPointsContract.BonusPointsView> {

    /**
     * Index of the last page requested. loadNegPage steps it forward before requesting and steps
     * it back on failure, so after a failure it again names the last page that loaded.
     */
    int pageIndex;

    public BonusPointsPresenter(Context context, BonusPointsContract.BonusPointsView view) {
        super(context, view);
        pageIndex = 0;
    }

    public final void loadFirstPage() {
        pageIndex = 0;
        // The empty dialog hooks keep list loads from showing a loading dialog; the swipe spinner
        // and the footer show progress instead.
        BaseObserver observer = new BaseObserver() {

                    @Override
                    public void showDialog() {
                    }

                    @Override
                    public void hideDialog() {
                    }

                    @Override
                    public void onNext(Object t) {
                        List<BonusPoint> current = (List<BonusPoint>) t;
                        view.showPoints(current);
                        // A full page of 10 may still be the last one; the next load-more then
                        // gets a short or empty page and ends there. For example, 23 records load
                        // as 10, 10, then 3, and the 3 ends paging.
                        if (current.size() < 10) {
                            view.finishRefresh(true);
                        } else {
                            view.finishRefresh(false);
                        }
                    }

                    @Override
                    public void onError(ResponseThrowable ex) {
                        view.showToast(ex.getMessage());
                        // A failed first page still finishes the refresh, so the spinner stops and
                        // load-more is turned back on.
                        view.finishRefresh(false);
                    }
                };
        // Offset 0 and limit 10, covering records from time 0 to now.
        RetrofitHelper.getInstance().getPointsHistory(pageIndex * 10, 10,
                0L, System.currentTimeMillis(), observer);
        // Each request method starts its call and then hands the observer to addObserver from
        // BasePresenter.
        addObserver(observer);
    }

    public final void loadNegPage() {
        // Stepped before the request, so the second step asks for offset 20.
        pageIndex++;
        BaseObserver observer = new BaseObserver() {

                    @Override
                    public void showDialog() {
                    }

                    @Override
                    public void hideDialog() {
                    }

                    @Override
                    public void onNext(Object t) {
                        List<BonusPoint> current = (List<BonusPoint>) t;
                        view.appendPoints(current);
                        if (current.size() < 10) {
                            view.finishLoadMore(true);
                        } else {
                            view.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(ResponseThrowable ex) {
                        view.showToast(ex.getMessage());
                        view.loadMoreFailed();
                        // Rolls back so the next load-more retries the same offset instead of
                        // skipping a page.
                        pageIndex--;
                    }
                };
        RetrofitHelper.getInstance().getPointsHistory(pageIndex * 10, 10,
                0L, System.currentTimeMillis(), observer);
        addObserver(observer);
    }

    public final void signIn() {
        BaseObserver observer = new BaseObserver() {

            @Override
            public void showDialog() {
                // Unlike the list loads, sign-in shows a loading indicator while it runs.
                view.showLoading(context.getString(R.string.common_loading));
            }

            @Override
            public void hideDialog() {
                view.hideLoading();
            }

            @Override
            public void onNext(Object t) {
                BonusPointTotal total = (BonusPointTotal) t;
                // A zero delta means nothing was granted, and the code treats it as a repeat
                // sign-in. Any other delta reloads the list and the total so the new record and
                // balance appear.
                if (total.getDelta_credit() != 0) {
                    view.showToast(context.getString(R.string.points_sign_in, total.getChangeMsg()));
                    loadFirstPage();
                    loadTotalPoints();
                } else {
                    view.showToast(context.getString(R.string.points_sign_in_repeat_hint));
                }
            }

            @Override
            public void onError(ResponseThrowable ex) {
                view.showToast(ex.getMessage());
            }
        };
        RetrofitHelper.getInstance().signIn(observer);
        addObserver(observer);
    }

    public final void loadTotalPoints() {
        BaseObserver observer = new BaseObserver() {

            @Override
            public void showDialog() {
            }

            @Override
            public void hideDialog() {
            }

            @Override
            public void onNext(Object t) {
                BonusPointTotal obj = (BonusPointTotal) t;
                view.showTotalPoints(obj.getTotal_credit());
                // 9999999 is the same cap that onClickSign checks before allowing sign-in.
                if (obj.getTotal_credit() >= 9999999) {
                    view.showToast(context.getString(R.string.points_max_hint));
                }
                // Saves the update time of the total under pointViewedTime.
                PreferenceUtils.put("pointViewedTime", Long.valueOf(obj.getUpdated_at()));
            }

            @Override
            public void onError(ResponseThrowable ex) {
                view.showToast(ex.getMessage());
            }
        };
        RetrofitHelper.getInstance().getTotalPoints(observer);
        addObserver(observer);
    }
}

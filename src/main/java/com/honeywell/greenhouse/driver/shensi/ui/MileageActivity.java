/*
 * Shows the driver's mileage points total and a paged, pull-to-refresh history list, and opens a
 * dialog with the reason for an entry that is tapped. onCreate sets up the RecyclerView, the
 * adapter, the load-more footer and the swipe-refresh. Each onResume and each pull starts a
 * refresh that requests the points. Scrolling to the footer requests the next page of history, 10
 * items at a time. Observers tied to MileageHistoryPresenter receive the responses and call back
 * through the MileageView methods, which fill or extend the list and settle the spinner and
 * load-more state. The presenter's pageIndex is shared state, and this class only increments it.
 */
package com.honeywell.greenhouse.driver.shensi.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.honeywell.greenhouse.common.base.ToolbarBaseActivity;
import com.honeywell.greenhouse.common.widget.CommonDialog;
import com.honeywell.greenhouse.common.widget.DefaultLoadMoreView;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.misc.http.HttpUtils;
import com.honeywell.greenhouse.driver.shensi.adapter.MileagePointsAdapter;
import com.honeywell.greenhouse.driver.shensi.model.MileageDetailEntity;
import com.honeywell.greenhouse.driver.shensi.b.MileageContract;
import com.honeywell.greenhouse.driver.shensi.b.MileageHistoryMoreObserver;
import com.honeywell.greenhouse.driver.shensi.b.MileageHistoryPresenter;
import com.honeywell.greenhouse.driver.shensi.b.MileagePointObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: MileageActivity
 * @Description: 里程页
 */
public class MileageActivity extends ToolbarBaseActivity<MileageHistoryPresenter> implements BaseQuickAdapter.RequestLoadMoreListener, MileageContract.MileageView {
    @BindView(R.id.tv_mileage_total)
    protected TextView tvPoints;
    @BindView(R.id.srl_mileage)
    SwipeRefreshLayout srlMileage;
    @BindView(R.id.rv_mileage_history)
    RecyclerView rvMileageHistory;
    /**
     * Holds the list data. Item clicks and the full-page check in onLoadMoreRequested both read
     * from its getData().
     */
    MileagePointsAdapter pointsAdapter;
    /**
     * Kept so that a refresh can clear the footer's end-gone flag before new data arrives.
     */
    private DefaultLoadMoreView loadMoreFooter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mileage);
        setToolbarTitle(getString(R.string.mileage_value));

        // The presenter must exist before any load, because loadMileage reads this.presenter.
        presenter = new MileageHistoryPresenter(context, this);
        rvMileageHistory.setLayoutManager(new LinearLayoutManager(context));
        // Passing 1 selects the vertical orientation, which draws a divider between rows.
        rvMileageHistory.addItemDecoration(new DividerItemDecoration(context, 1));
        pointsAdapter = new MileagePointsAdapter(context, new ArrayList<>());
        // Registering with the RecyclerView lets the adapter call onLoadMoreRequested when the
        // footer scrolls into view.
        pointsAdapter.setOnLoadMoreListener(this, rvMileageHistory);
        loadMoreFooter = new DefaultLoadMoreView();
        pointsAdapter.setLoadMoreView(loadMoreFooter);
        pointsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final CommonDialog dialog = new CommonDialog(context);
                // The message is the points_reason of the entry at the clicked position in the
                // adapter data. Both the sure and close buttons only dismiss the dialog, and
                // touching outside it also cancels it.
                dialog.setDialogTitle(getString(R.string.mileage_detail))
                        .setMessage(((MileageDetailEntity) pointsAdapter.getData().get(position)).getPoints_reason())
                        .setSureText(getString(R.string.common_sure))
                        .setSureListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        })
                        .setCloseListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        })
                        .setCanceledOnTouchOutside(true);
                // The message is restyled to 18sp, left-aligned and fake-bold after the builder
                // calls and before show.
                TextView messageView = dialog.messageView;
                messageView.setTextSize(18);
                messageView.setGravity(Gravity.LEFT);
                messageView.getPaint().setFakeBoldText(true);
                dialog.show();
            }
        });
        rvMileageHistory.setAdapter(pointsAdapter);
        srlMileage.setColorSchemeResources(R.color.commonBtnEnable);
        srlMileage.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMileage(true);
            }
        });
    }

    /**
     * Refresh reloads the points; otherwise the next history page is requested.
     */
    final void loadMileage(boolean isRefresh) {
        // A refresh first turns off load-more, so the footer cannot fire a page request while the
        // list is being replaced. setLoadMoreEnabled turns load-more back on when the refresh
        // result is delivered.
        if (isRefresh) {
            if (pointsAdapter != null) {
                pointsAdapter.setEnableLoadMore(false);
            }
            if (loadMoreFooter != null) {
                loadMoreFooter.setLoadMoreEndGone(false);
            }
            MileageHistoryPresenter mileagePresenter = this.presenter;
            HttpUtils instance = HttpUtils.getInstance();
            MileagePointObserver observer = new MileagePointObserver(mileagePresenter);
            instance.getMileagePoints(observer);
            // The observer is added to the presenter's subscriptions right after the request is
            // started with it.
            mileagePresenter.addSubscription(observer);
        } else {
            MileageHistoryPresenter mileagePresenter = this.presenter;
            // pageIndex is incremented before the offset is computed. If it was 0 beforehand, the
            // request asks for 10 items starting at offset 10, which is the second page.
            mileagePresenter.pageIndex++;
            HttpUtils instance = HttpUtils.getInstance();
            int offset = mileagePresenter.pageIndex * 10;
            MileageHistoryMoreObserver observer = new MileageHistoryMoreObserver(mileagePresenter);
            instance.listMileageHistory(offset, 10, observer);
            mileagePresenter.addSubscription(observer);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The spinner is shown before loading so that setLoadMoreEnabled has a refresh to stop.
        // The points reload every time the screen returns to the foreground.
        srlMileage.setRefreshing(true);
        loadMileage(true);
    }

    @Override
    public void onLoadMoreRequested() {
        // Fewer than 10 loaded rows means the first page was not full, so no further page exists
        // and paging ends with the footer hidden. Otherwise pull-to-refresh is disabled while the
        // page loads, so that a refresh cannot overlap the append. setAppendLoadEnabled enables it
        // again.
        if (pointsAdapter.getData().size() < 10) {
            pointsAdapter.loadMoreEnd(true);
        } else {
            srlMileage.setEnabled(false);
            loadMileage(false);
        }
    }

    @Override
    public final void setLoadMoreEnabled(boolean enable) {
        if (srlMileage.isRefreshing()) {
            srlMileage.setRefreshing(false);
        }

        pointsAdapter.setEnableLoadMore(true);
        if (enable) {
            pointsAdapter.loadMoreEnd(true);
        } else {
            pointsAdapter.loadMoreComplete();
        }
    }

    @Override
    public final void setAppendLoadEnabled(boolean enable) {
        if (enable) {
            pointsAdapter.loadMoreEnd(false);
        } else {
            pointsAdapter.loadMoreComplete();
        }
        srlMileage.setEnabled(true);
    }

    @Override
    public final void resetLoadMore() {
        pointsAdapter.loadMoreFail();
    }

    @Override
    public final void showMileageHistory(List<MileageDetailEntity> details) {
        // Replaces the whole list, as after a refresh. appendMileageHistory instead adds a page to
        // the end.
        pointsAdapter.setNewData(details);
    }

    @Override
    public final void appendMileageHistory(List<MileageDetailEntity> details) {
        pointsAdapter.addData(details);
    }

    @Override
    public final void showPoints(int points) {
        tvPoints.setText(Integer.toString(points));
        // A total of 8 or more digits, for example 12345678, is shown at 30sp. Values up to
        // 9999999 use 50sp.
        if (points > 9999999) {
            tvPoints.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        } else {
            tvPoints.setTextSize(TypedValue.COMPLEX_UNIT_SP, 50);
        }
    }
}

/*
 * Shows the user's points total and a paged history of point records, and lets the user sign in
 * for points or open the coupon shop. The work goes through BonusPointsPresenter. The activity
 * asks it for the total and for pages, and the presenter calls back through the view methods at
 * the end of this class to fill the list and settle the refresh and load-more states.
 * Pull-to-refresh and load-more are kept from running at once: a refresh turns load-more off until
 * finishRefresh, and a load-more turns refresh off until finishLoadMore.
 */
package com.honeywell.greenhouse.common.module.bonuspoints;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.R2;
import com.honeywell.greenhouse.common.base.ToolbarBaseActivity;
import com.honeywell.greenhouse.common.coupon.CouponShopActivity;
import com.honeywell.greenhouse.common.model.BonusPoint;
import com.honeywell.greenhouse.common.utils.ActivityUtils;
import com.honeywell.greenhouse.common.utils.ToastUtils;
import com.honeywell.greenhouse.common.widget.DefaultLoadMoreView;

import java.util.ArrayList;
import java.util.List;

public class BonusPointsActivity extends ToolbarBaseActivity<BonusPointsPresenter> implements BaseQuickAdapter.RequestLoadMoreListener, BonusPointsContract.BonusPointsView {

    @BindView(R2.id.tv_bonus_points_sign)
    protected TextView tvSign;
    @BindView(R2.id.tv_bonus_points_total)
    protected TextView tvTotal;
    @BindView(R2.id.rv_bonus_points)
    protected RecyclerView recyclerView;
    @BindView(R2.id.srl_bonus_points)
    protected SwipeRefreshLayout srlRefresh;
    @BindView(R2.id.btn_bonus_points)
    protected Button btnExchange;

    /**
     * Holds the history rows; onLoadMoreRequested measures its data list to decide whether another
     * page can exist.
     */
    private PointsAdapter adapter;
    /**
     * Kept so each refresh can reset its end-gone flag; the adapter draws its load-more footer
     * from it.
     */
    private DefaultLoadMoreView loadMoreView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bonus_points);
        setToolbarTitle(getString(R.string.points_title));
        presenter = new BonusPointsPresenter(context, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        adapter = new PointsAdapter(context, new ArrayList<>());
        adapter.setOnLoadMoreListener(this, recyclerView);
        loadMoreView = new DefaultLoadMoreView();
        adapter.setLoadMoreView(loadMoreView);
        recyclerView.setAdapter(adapter);
        srlRefresh.setColorSchemeResources(R.color.commonBtnEnable);
        // Pulling down runs the same full reload as onResume, so the total and the first page are
        // fetched again together.
        srlRefresh.setOnRefreshListener(() -> loadPoints(true));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The spinner is started by hand because setRefreshing does not fire the refresh listener;
        // finishRefresh stops it.
        srlRefresh.setRefreshing(true);
        loadPoints(true);
    }

    /**
     * The refresh path reloads the total and restarts paging at page zero; otherwise only the next
     * page is requested and appended. Load-more is switched off first so a scroll to the bottom
     * cannot ask for a next page while page zero is still loading.
     */
    final void loadPoints(boolean isRefresh) {
        if (isRefresh) {
            if (adapter != null)
                adapter.setEnableLoadMore(false);
            // Clears any earlier end-gone setting so the footer can show again after a refresh.
            if (null != loadMoreView) loadMoreView.setLoadMoreEndGone(false);
            presenter.loadTotalPoints();
            presenter.loadFirstPage();
        } else {
            presenter.loadNegPage();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Pages hold 10 rows, so fewer than 10 rows in the list means the first page was already
        // short and nothing more exists. For example, 7 rows end load-more with the footer hidden
        // (true).
        if (adapter.getData().size() < 10) {
            adapter.loadMoreEnd(true);
        } else {
            // Refresh is disabled while a page loads so that a pull cannot reset the page index
            // mid-request; finishLoadMore turns it back on.
            srlRefresh.setEnabled(false);
            loadPoints(false);
        }
    }

    @OnClick(R2.id.tv_bonus_points_sign)
    void onClickSign() {
        // Signing in is refused once the points total has reached its maximum
        if (TextUtils.isEmpty(tvTotal.getText().toString()) || Integer.parseInt(tvTotal.getText().toString()) < 9999999) {
            presenter.signIn();
        } else {
            ToastUtils.show(getString(R.string.points_max_hint));
        }
    }

    @OnClick(R2.id.btn_bonus_points)
    void onClickExchange() {
        // The transition is set right after starting the activity so that it applies to this
        // launch.
        ActivityUtils.startActivity(null, (Activity) context, CouponShopActivity.class);
        ((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    public final void finishRefresh(boolean hasLoadedAll) {
        if (srlRefresh.isRefreshing()) {
            srlRefresh.setRefreshing(false);
        }
        adapter.setEnableLoadMore(true);
        if (hasLoadedAll) {
            adapter.loadMoreEnd(true);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public final void finishLoadMore(boolean hasLoadedAll) {
        if (hasLoadedAll) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
        srlRefresh.setEnabled(true);
    }

    @Override
    public final void loadMoreFailed() {
        adapter.loadMoreFail();
    }

    @Override
    public final void showPoints(List<BonusPoint> points) {
        // Replaces the whole list with page zero.
        adapter.setNewData(points);
    }

    @Override
    public final void appendPoints(List<BonusPoint> points) {
        // Adds a later page after the rows already shown.
        adapter.addData(points);
    }

    @Override
    public final void showTotalPoints(int total) {
        // This text is what onClickSign parses back into an int.
        tvTotal.setText(String.valueOf(total));
    }
}

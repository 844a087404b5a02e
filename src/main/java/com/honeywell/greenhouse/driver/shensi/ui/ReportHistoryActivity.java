/*
 * Lists the driver's empty-truck reports in a paged, pull-to-refresh list that shows an
 * empty-state layout when there is no data. Refreshes go through AnnouncePresenter.loadAnnounces.
 * Scrolling to the footer instead requests the next 10 reports directly from HttpUtils, using an
 * AnnounceMoreObserver bound to the presenter. The presenter calls back through the AnnounceView
 * methods to replace or extend the adapter data and to settle the spinner and footer. pageIndex is
 * shared presenter state that this class increments once for each page.
 */
package com.honeywell.greenhouse.driver.shensi.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.honeywell.greenhouse.common.base.ToolbarBaseActivity;
import com.honeywell.greenhouse.common.model.shensi.AnnounceEntry;
import com.honeywell.greenhouse.common.widget.DefaultLoadMoreView;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.misc.http.HttpUtils;
import com.honeywell.greenhouse.driver.shensi.adapter.ReportHistoryAdapter;
import com.honeywell.greenhouse.driver.shensi.b.AnnounceContract;
import com.honeywell.greenhouse.driver.shensi.b.AnnounceMoreObserver;
import com.honeywell.greenhouse.driver.shensi.b.AnnouncePresenter;

import java.util.ArrayList;
import java.util.List;

public class ReportHistoryActivity extends ToolbarBaseActivity<AnnouncePresenter> implements BaseQuickAdapter.RequestLoadMoreListener, AnnounceContract.AnnounceView {
    @BindView(R.id.rv_truck_manage) protected RecyclerView recyclerView;
    @BindView(R.id.srl_truck_manage) protected SwipeRefreshLayout srlRefresh;

    /**
     * Holds the list data. onLoadMoreRequested reads its size to decide whether another page can
     * exist.
     */
    private ReportHistoryAdapter reportAdapter;
    private DefaultLoadMoreView loadMoreFooter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty_truck_report_history);
        setToolbarTitle(getString(R.string.report_history));

        // Created before the listeners and the first loadReports call, both of which use
        // presenter.
        presenter = new AnnouncePresenter(context, this);
        //自定义刷新颜色
        srlRefresh.setColorSchemeResources(R.color.commonBtnEnable);
        //下拉刷新监听
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadReports(true);
            }
        });

        // The adapter is null here only on a fresh instance, so the list is set up once per
        // activity.
        if (reportAdapter == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            reportAdapter = new ReportHistoryAdapter(context, new ArrayList<AnnounceEntry>());
            reportAdapter.setOnLoadMoreListener(this, recyclerView);
            // This layout is shown while the adapter holds no data, for example after a refresh
            // returns no reports.
            reportAdapter.setEmptyView(R.layout.layout_empty_route);
            loadMoreFooter = new DefaultLoadMoreView();
            reportAdapter.setLoadMoreView(loadMoreFooter);
            recyclerView.setAdapter(reportAdapter);
            reportAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int i) {

                }
            });
        }

        // Starts the first load, which also disables load-more until the presenter reports back.
        loadReports(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the first page every time the screen returns to the foreground. Unlike
        // loadReports(true), it does not touch the load-more state.
        presenter.loadAnnounces();
    }

    /**
     * 加载数据
     */
    final void loadReports(boolean isRefresh) {
        if (isRefresh) {
            // A refresh disables load-more so the footer cannot request a page while the list is
            // being replaced, and it clears the footer's end-gone flag. setLoadMoreEnabled
            // re-enables load-more afterwards.
            if (reportAdapter != null) {
                reportAdapter.setEnableLoadMore(false);
            }
            if (loadMoreFooter != null) {
                loadMoreFooter.setLoadMoreEndGone(false);
            }
            presenter.loadAnnounces();
        } else {
            AnnouncePresenter announcePresenter = this.presenter;
            // Incremented before use. If pageIndex was 0, the request becomes offset 10 with count
            // 10, which is the second page.
            announcePresenter.pageIndex++;
            HttpUtils instance = HttpUtils.getInstance();
            int offset = announcePresenter.pageIndex * 10;
            AnnounceMoreObserver observer = new AnnounceMoreObserver(announcePresenter);
            instance.getEmptyTruckReportList(offset, 10, observer);
            announcePresenter.addSubscription(observer);
        }
    }

    @Override
    public final void setLoadMoreEnabled(boolean enable) {
        if (srlRefresh.isRefreshing()) {
            srlRefresh.setRefreshing(false);
        }

        reportAdapter.setEnableLoadMore(true);
        if (enable) {
            reportAdapter.loadMoreEnd(true);
        } else {
            reportAdapter.loadMoreComplete();
        }
    }

    @Override
    public final void setAppendLoadEnabled(boolean enable) {
        if (enable) {
            reportAdapter.loadMoreEnd(false);
        } else {
            reportAdapter.loadMoreComplete();
        }
        srlRefresh.setEnabled(true);
    }

    @Override
    public final void resetLoadMore() {
        // Shows the footer's failed state after a page request fails.
        reportAdapter.loadMoreFail();
    }

    @Override
    public final void showAnnounces(List<AnnounceEntry> announces) {
        reportAdapter.setNewData(announces);
    }

    @Override
    public final void appendAnnounces(List<AnnounceEntry> announces) {
        reportAdapter.addData(announces);
    }

    @Override
    public void onLoadMoreRequested() {
        // Fewer than 10 rows means even the first page was short, so paging ends with the footer
        // hidden. Otherwise pull-to-refresh is turned off while the next page loads, so the two
        // requests cannot overlap.
        if (reportAdapter.getData().size() < 10) {
            reportAdapter.loadMoreEnd(true);
        } else {
            srlRefresh.setEnabled(false);
            // 加载下一页数据
            loadReports(false);
        }
    }
}

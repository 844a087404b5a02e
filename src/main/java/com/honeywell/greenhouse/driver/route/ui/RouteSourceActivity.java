/*
 * Lists the orders on one route with swipe-to-refresh and paging, and opens order details or dials
 * the cargo owner for verified users. Requests go through HttpUtils with observers built around
 * the shared OrderPresenter, whose routeId and page fields drive every request; the overridden
 * OrderView methods apply the results to the list. A full reload runs on every onResume, so coming
 * back from a detail screen refreshes the list. The adapter is created on the first showOrders
 * call, and the other view methods assume it exists.
 */
package com.honeywell.greenhouse.driver.route.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.honeywell.greenhouse.common.base.ToolbarBaseActivity;
import com.honeywell.greenhouse.common.utils.ActivityUtils;
import com.honeywell.greenhouse.common.widget.DefaultLoadMoreView;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.misc.http.HttpUtils;
import com.honeywell.greenhouse.driver.misc.permission.AuthChecker;
import com.honeywell.greenhouse.driver.route.mvp.RouteOrderLoadObserver;
import com.honeywell.greenhouse.driver.route.mvp.RouteOrderLoadMoreObserver;
import com.honeywell.greenhouse.driver.route.mvp.OrderContract;
import com.honeywell.greenhouse.driver.route.mvp.OrderPresenter;
import com.honeywell.greenhouse.driver.source.adapter.SourceAdapter;
import com.honeywell.greenhouse.driver.source.model.MyOrderEntity;
import com.honeywell.greenhouse.driver.source.ui.SourceDetailActivity;

import java.util.List;

public class RouteSourceActivity extends ToolbarBaseActivity<OrderPresenter> implements BaseQuickAdapter.RequestLoadMoreListener,
        OrderContract.OrderView {

    @BindView(R.id.rv_route_source)
    protected RecyclerView recyclerView;
    @BindView(R.id.srl_route_source)
    protected SwipeRefreshLayout srlRefresh;
    private SourceAdapter adapter;
    private DefaultLoadMoreView loadMoreView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_source);
        setToolbarTitle(getString(R.string.route_source_detail));
        presenter = new OrderPresenter(context, this);
        srlRefresh.setColorSchemeResources(R.color.commonBtnEnable);
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadOrders();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        srlRefresh.setRefreshing(true);
        reloadOrders();
    }

    /**
     * Resets to the first page. Load-more is paused, the footer's end state is reset, page is set
     * to 0, and 10 orders are requested for the route. A negative routeId skips the request
     * entirely.
     */
    void reloadOrders() {
        if (adapter != null) {
            adapter.setEnableLoadMore(false);
        }
        if (loadMoreView != null) {
            loadMoreView.setLoadMoreEndGone(false);
        }
        if (presenter.routeId >= 0) {
            presenter.page = 0;
            RouteOrderLoadObserver observer = new RouteOrderLoadObserver(presenter);
            HttpUtils.getInstance().listOrderOnRoute(presenter.routeId, presenter.page, 10, observer);
            presenter.addDisposable(observer);
        }
    }

    /**
     * Called after a reload. It stops the spinner and re-enables load-more, then either hides the
     * end footer when nothing more remains (true) or marks the load complete.
     */
    @Override
    public void setRefreshing(boolean endReached) {
        if (srlRefresh.isRefreshing()) {
            srlRefresh.setRefreshing(false);
        }
        adapter.setEnableLoadMore(true);
        if (endReached) {
            adapter.loadMoreEnd(true);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Called after a load-more page. An end keeps the end footer visible (false), and swipe
     * refresh, which onLoadMoreRequested turned off, is turned back on.
     */
    @Override
    public void setLoadMoreEnabled(boolean endReached) {
        if (endReached) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
        srlRefresh.setEnabled(true);
    }

    /**
     * Puts the load-more footer into its failed state after a page request error.
     */
    @Override
    public void showLoadMoreError() {
        adapter.loadMoreFail();
    }

    /**
     * The adapter and item-click setup happen only on the first call. The phone-icon listener
     * below is set on every call, replacing the previous one.
     */
    @Override
    public void showOrders(List<MyOrderEntity> orderList) {
        if (adapter == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            adapter = new SourceAdapter(context, orderList);
            adapter.setOnLoadMoreListener(this, recyclerView);
            adapter.setEmptyView(R.layout.layout_empty_route_source);
            loadMoreView = new DefaultLoadMoreView();
            adapter.setLoadMoreView(loadMoreView);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Details open only when checkVerified passes, and the order id is passed
                    // under the key "order_id".
                    if (AuthChecker.checkVerified(context, false)) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("order_id", ((MyOrderEntity) RouteSourceActivity.this.adapter.getData().get(position)).getOrder_id());
                        ActivityUtils.startActivity(bundle, (Activity) context, SourceDetailActivity.class);
                        ((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                }
            });
        }
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_item_cargo_source_phone:
                        // Dialing goes through the same verification check, using the cargo
                        // owner's number from the tapped order.
                        if (AuthChecker.checkVerified(context, false)) {
                            ActivityUtils.callPhone((Activity) context, ((MyOrderEntity) RouteSourceActivity.this.adapter.getData().get(position)).getCargo_owner_mob_no());
                        }
                        break;
                }
            }
        });
    }

    /**
     * Fewer than 10 loaded orders means the first page was short, so paging ends with the footer
     * hidden. Otherwise swipe refresh is turned off, and for a non-negative routeId the page is
     * bumped and the start is page*10; for example, page 2 requests orders from 20 onward.
     */
    @Override
    public void onLoadMoreRequested() {
        if (adapter.getData().size() < 10) {
            adapter.loadMoreEnd(true);
        } else {
            srlRefresh.setEnabled(false);
            if (presenter.routeId >= 0) {
                presenter.page++;
                RouteOrderLoadMoreObserver observer = new RouteOrderLoadMoreObserver(presenter);
                HttpUtils.getInstance().listOrderOnRoute(presenter.routeId, presenter.page * 10, 10, observer);
                presenter.addDisposable(observer);
            }
        }
    }
}

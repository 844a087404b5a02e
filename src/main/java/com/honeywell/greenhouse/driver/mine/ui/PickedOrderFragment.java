/*
 * Shows a paged list of pending orders driven by PendingOrderPresenter. The first page comes from
 * presenter.loadPendingOrders, on start and on pull-to-refresh. Further pages are requested here
 * in onLoadMoreRequested, which advances presenter.pageOffset and sends the results through a
 * PendingOrderLoadObserver. The adapter is built once, on the first showOrders, so lazyLoad,
 * setNoMoreData and the load-more callbacks depend on that call having happened. Pull-to-refresh
 * is switched off while a load-more runs and back on when it ends.
 */
package com.honeywell.greenhouse.driver.mine.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.honeywell.greenhouse.common.base.BaseFragment;
import com.honeywell.greenhouse.common.utils.ActivityUtils;
import com.honeywell.greenhouse.common.utils.ToastUtils;
import com.honeywell.greenhouse.common.widget.DefaultLoadMoreView;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.mine.adapter.OrderListAdapter;
import com.honeywell.greenhouse.driver.mine.order.PagedOrderListContract;
import com.honeywell.greenhouse.driver.mine.order.PendingOrderLoadObserver;
import com.honeywell.greenhouse.driver.mine.order.PendingOrderPresenter;
import com.honeywell.greenhouse.driver.misc.http.HttpUtils;
import com.honeywell.greenhouse.driver.source.model.MyOrderEntity;

import java.util.List;

/**
 * 已接单(待货主确认)的运单列表
 */
public class PickedOrderFragment extends BaseFragment<PendingOrderPresenter> implements BaseQuickAdapter.RequestLoadMoreListener, PagedOrderListContract.PagedOrderListView {

    protected SwipeRefreshLayout srlRefresh;
    protected RecyclerView recyclerView;
    private OrderListAdapter orderAdapter;
    private DefaultLoadMoreView loadMoreView;
    public String orderType;

    public static PickedOrderFragment newInstance(String orderType) {
        PickedOrderFragment fragment = new PickedOrderFragment();
        fragment.orderType = orderType;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_trans_order;
    }

    @Override
    public void initView() {
        srlRefresh = rootView.findViewById(R.id.srl_fg_order);
        recyclerView = rootView.findViewById(R.id.rv_fg_order);
        // initData's first load calls the presenter, so it must exist by then.
        presenter = new PendingOrderPresenter(context, this);
        srlRefresh.setColorSchemeResources(R.color.commonBtnEnable);
        // Pull-to-refresh reruns the same first-page load as the initial one.
        srlRefresh.setOnRefreshListener(this::reloadOrders);
    }

    @Override
    public void initData() {
        // Shows the spinner before the first load; setNoMoreData clears it.
        srlRefresh.setRefreshing(true);
        reloadOrders();
    }

    /**
     * Turns load-more off while the first page reloads, so scrolling can't start a page request
     * during the refresh. The null checks cover the first call, when neither the adapter nor the
     * load-more view exists yet.
     */
    private void reloadOrders() {
        if (orderAdapter != null) {
            orderAdapter.setEnableLoadMore(false);
        }
        if (loadMoreView != null) {
            loadMoreView.setLoadMoreEndGone(false);
        }
        presenter.loadPendingOrders();
    }

    @Override
    public void showOrders(List<MyOrderEntity> orders) {
        // Builds the adapter only on the first call; later calls change nothing, so new data must
        // arrive in the list the adapter already holds.
        if (orderAdapter == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            orderAdapter = new OrderListAdapter(2, orders);
            orderAdapter.setOnLoadMoreListener(this, recyclerView);
            orderAdapter.setEmptyView(R.layout.layout_empty_order);
            // Keeps the load-more view so reloadOrders can reset it.
            orderAdapter.setLoadMoreView(loadMoreView = new DefaultLoadMoreView());
            recyclerView.setAdapter(orderAdapter);
            orderAdapter.setOnItemClickListener((adapter, view, position) -> {
                MyOrderEntity entity = orderAdapter.getData().get(position);
                // An order with bidding status 2 does not open; a toast is shown instead.
                if (entity.getBidding_status() == 2) {
                    ToastUtils.show(getString(R.string.my_order_not_related));
                    return;
                }
                // Sets item type 2 on the entity before the detail opens; the detail screen gets
                // only order_id.
                entity.setItemType(2);
                Bundle bundle = new Bundle();
                bundle.putInt("order_id", entity.getOrder_id());
                ActivityUtils.startActivity(bundle, (Activity) context, OrderDetailActivity.class);
            });
            orderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                // Only the phone icon in a row reacts, dialing the cargo owner's number.
                if (view.getId() == R.id.iv_item_picked_order_phone) {
                    ActivityUtils.callPhone((Activity) context, orderAdapter.getData().get(position).getCargo_owner_mob_no());
                }
            });
        }
    }

    @Override
    public void lazyLoad() {
        orderAdapter.notifyDataSetChanged();
    }

    @Override
    public void setNoMoreData(boolean noMore) {
        // Ends a first-page load by stopping the spinner and re-enabling the load-more that
        // reloadOrders turned off. With no more data, loadMoreEnd(true) hides the end footer, so a
        // short first page shows no end row.
        srlRefresh.setRefreshing(false);
        orderAdapter.setEnableLoadMore(true);
        if (noMore) {
            orderAdapter.loadMoreEnd(true);
        } else {
            orderAdapter.loadMoreComplete();
        }
    }

    @Override
    public void finishLoadMore(boolean noMore) {
        if (noMore) {
            // After a further page, loadMoreEnd(false) leaves the end footer visible.
            orderAdapter.loadMoreEnd(false);
        } else {
            orderAdapter.loadMoreComplete();
        }
        orderAdapter.notifyDataSetChanged();
        // Re-enables the pull-to-refresh that onLoadMoreRequested turned off.
        srlRefresh.setEnabled(true);
    }

    @Override
    public void finishLoadMoreWithError() {
        // Marks the footer as failed and gives pull-to-refresh back.
        orderAdapter.loadMoreFail();
        srlRefresh.setEnabled(true);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void onLoadMoreRequested() {
        // Fewer than 10 rows means the first page was already short, so no request is made: 6 rows
        // ends paging at once, while 10 asks for more.
        if (orderAdapter.getData().size() < 10) {
            orderAdapter.loadMoreEnd(true);
            return;
        }
        // Blocks pull-to-refresh so it can't overlap this load; finishLoadMore and
        // finishLoadMoreWithError turn it back on.
        srlRefresh.setEnabled(false);
        // Advanced before the request: going from 0 to 1 asks for rows starting at 10.
        presenter.pageOffset++;
        PendingOrderLoadObserver observer = new PendingOrderLoadObserver(presenter);
        // The row offset is pageOffset times 10, with a limit of 10, matching the page size the
        // check above assumes.
        HttpUtils.getInstance().listPendingOrder(presenter.pendingPage, presenter.pageOffset * 10, 10, observer);
        presenter.addDisposable(observer);
    }
}

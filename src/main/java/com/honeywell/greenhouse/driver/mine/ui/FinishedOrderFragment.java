/*
 * Lists the driver's finished orders, meaning those in unload-complete, receipt-uploaded,
 * evaluated or completed status, with pull-to-refresh and paged loading. The fragment asks
 * OrderListPresenter for data, and the presenter answers through the OrderListView callbacks.
 * showOrders builds the adapter on its first call, setNoMoreData ends a refresh, and
 * finishLoadMore or finishLoadMoreWithError end a page request. Paging state lives in
 * presenter.pageNumber, which refreshOrders resets to 0 and onLoadMoreRequested increments.
 * Tapping a row opens its detail, and its buttons call the cargo owner or open contracts,
 * evaluation, receipts or agreement web pages.
 */
package com.honeywell.greenhouse.driver.mine.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.honeywell.greenhouse.common.base.BaseFragment;
import com.honeywell.greenhouse.common.constant.BaseConfig;
import com.honeywell.greenhouse.common.constant.DriverStatus;
import com.honeywell.greenhouse.common.ui.activity.CordovaWebActivity;
import com.honeywell.greenhouse.common.ui.activity.ReceiptListActivity;
import com.honeywell.greenhouse.common.utils.ActivityUtils;
import com.honeywell.greenhouse.common.utils.ToastUtils;
import com.honeywell.greenhouse.common.widget.DefaultLoadMoreView;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.mine.order.OrderListContract;
import com.honeywell.greenhouse.driver.mine.order.OrderListPresenter;
import com.honeywell.greenhouse.driver.mine.adapter.OrderListAdapter;
import com.honeywell.greenhouse.driver.misc.permission.ContractUtils;
import com.honeywell.greenhouse.driver.misc.model.UserManager;
import com.honeywell.greenhouse.driver.source.model.MyOrderEntity;
import com.honeywell.greenhouse.driver.source.ui.EvaluateOwnerActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class FinishedOrderFragment extends BaseFragment<OrderListPresenter> implements
        BaseQuickAdapter.RequestLoadMoreListener, OrderListContract.OrderListView {
    @BindView(R.id.rv_fg_order)
    protected RecyclerView recyclerView;
    @BindView(R.id.srl_fg_order)
    protected SwipeRefreshLayout srlRefresh;
    private OrderListAdapter orderAdapter;
    public String orderStatus;
    private DefaultLoadMoreView loadMoreView;

    public static FinishedOrderFragment newInstance(String orderStatus) {
        FinishedOrderFragment fragment = new FinishedOrderFragment();
        fragment.orderStatus = orderStatus;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_trans_order;
    }

    @Override
    public void initView() {
        // The presenter is created here, and refreshOrders, reached from initData and from
        // pull-to-refresh, depends on it.
        presenter = new OrderListPresenter(context, this);
        srlRefresh.setColorSchemeResources(R.color.commonBtnEnable);
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshOrders();
            }
        });
    }

    @Override
    public void initData() {
        // Shows the spinner for the first load; setNoMoreData turns it off when the presenter
        // replies.
        srlRefresh.setRefreshing(true);
        refreshOrders();
    }

    private void refreshOrders(){
        // Load-more is switched off while the list reloads, so a scroll to the bottom cannot start
        // a page request during the refresh; setNoMoreData turns it back on. The null checks are
        // needed because the adapter and footer exist only after the first showOrders.
        if (null != orderAdapter) {
            orderAdapter.setEnableLoadMore(false);
        }
        if (null != loadMoreView) {
            // Resets the footer's end-gone setting so the footer can appear again after the
            // reload.
            loadMoreView.setLoadMoreEndGone(false);
        }
        presenter.pageNumber = 0;
        // Requests the first page in the four finished statuses; onLoadMoreRequested passes the
        // same statuses with an offset.
        presenter.listAssignedOrders(new int[]{DriverStatus.UNLOAD_COMPLETE.getValue(),
                DriverStatus.UPLOAD_RECEIPT.getValue(),
                DriverStatus.EVALUATED.getValue(),
                DriverStatus.COMPLETED.getValue()});
    }

    @Override
    public void setNoMoreData(boolean showNoMoreData) {
        // Ends a refresh: stops the spinner if it is running and re-enables the load-more that
        // refreshOrders switched off.
        if (srlRefresh.isRefreshing()) {
            srlRefresh.setRefreshing(false);
        }
        orderAdapter.setEnableLoadMore(true);

        if (showNoMoreData) {
            // Passing true hides the end footer, so a list that fits in one page shows no "no
            // more" row.
            orderAdapter.loadMoreEnd(true);
        } else {
            //完成本次加载
            orderAdapter.loadMoreComplete();
        }
    }

    @Override
    public void lazyLoad() {
        orderAdapter.notifyDataSetChanged();
    }


    @Override
    public void finishLoadMore(boolean showNoMoreData) {
        if (showNoMoreData) {
            // Here false keeps the end footer visible after paging reaches the last page.
            orderAdapter.loadMoreEnd(false);
        } else {
            //完成本次加载
            orderAdapter.loadMoreComplete();
        }
        // Re-enables swipe refresh, which onLoadMoreRequested disabled for the page request.
        srlRefresh.setEnabled(true);
    }

    @Override
    public void finishLoadMoreWithError() {
        // Shows the adapter's failed-load footer, which the library lets the user tap to retry.
        orderAdapter.loadMoreFail();
    }

    @Override
    public void showOrders(final List<MyOrderEntity> orderList) {
        // The layout manager, adapter, empty view, footer and row click listener are set up only
        // on the first call, and the list passed then becomes the adapter's data. Later calls skip
        // this block.
        if (null == orderAdapter) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            orderAdapter = new OrderListAdapter(3, orderList);
            orderAdapter.setOnLoadMoreListener(this, recyclerView);
            orderAdapter.setEmptyView(R.layout.layout_empty_order_finished);
            loadMoreView = new DefaultLoadMoreView();
            orderAdapter.setLoadMoreView(loadMoreView);
            recyclerView.setAdapter(orderAdapter);
            orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only orders without a snapshot or assigned to the current driver open their details
                    if (orderAdapter.getData().get(position).getSnapshot() == null
                            || orderAdapter.getData().get(position).getSnapshot().getDriver().getId() == BaseConfig.USER_ID) {
                        // A bidding status of 2 shows a toast instead of opening the detail
                        // screen.
                        if (orderAdapter.getData().get(position).getBidding_status() == 2) {
                            ToastUtils.show(getString(R.string.my_order_not_related));
                        } else {
                            Bundle bundle = new Bundle();
                            MyOrderEntity orderInfo = orderAdapter.getData().get(position);
                            // The tapped entity's item type is set to 3, but only its order_id
                            // goes into the bundle.
                            orderInfo.setItemType(3);
                            bundle.putInt("order_id", orderInfo.getOrder_id());
                            ActivityUtils.startActivity(bundle, (Activity) context, OrderDetailActivity.class);
                            ((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        }
                    }
                }
            });
        }
        // Unlike the setup above, this listener is reassigned on every showOrders call. Each case
        // reads the row from the adapter's current data by position.
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_item_picked_order_phone:

                        ActivityUtils.callPhone((Activity) context, orderAdapter.getData().get(position).getCargo_owner_mob_no());

                        break;
                    case R.id.rl_item_picked_order_contract:
                        ContractUtils.openSignContract(orderAdapter.getData().get(position), getActivity());
                        break;
                    case R.id.rl_item_picked_order_contract_add:
                        MyOrderEntity orderInfo = orderAdapter.getData().get(position);
                        ContractUtils.openReceiptContract(orderInfo, getActivity(),
                                orderInfo.getSnapshot().getDriver().getId() != UserManager.getInstance().getUser().getUser_id());
                        break;
                    case R.id.btn_item_picked_order_left:
                        MyOrderEntity eo = orderAdapter.getData().get(position);
                        // The order is posted as a sticky event so EvaluateOwnerActivity, which
                        // subscribes after this post, can still receive it.
                        EventBus.getDefault().postSticky(eo);
                        ActivityUtils.startActivity(null, (Activity) context, EvaluateOwnerActivity.class);
                        ((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        break;
                    case R.id.btn_item_picked_order_right:
                        Intent intent = new Intent(context, ReceiptListActivity.class);
                        intent.putExtra("orderId", orderAdapter.getData().get(position).getOrder_id());
                        startActivity(intent);
                        ((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        break;
                    case R.id.btn_item_picked_order_quick_pay:
                        // Builds a web route from the URI-encoded order id, e.g. order 42 gives
                        // #/shensy-agreement-detail/42. The host activity's class name is passed
                        // as previousActivity.
                        StringBuffer url = new StringBuffer();
                        url.append("#/shensy-agreement-detail");
                        url.append("/").append(Uri.encode(Integer.valueOf(orderAdapter.getData().get(position).getOrder_id()).toString()));
                        Intent intent2 = new Intent(context, CordovaWebActivity.class);
                        intent2.putExtra("url", url.toString());
                        intent2.putExtra("previousActivity", getActivity().getClass().getName());
                        startActivity(intent2);
                        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        break;
                    case R.id.btn_item_picked_order_quick_pay_add:
                        // Same as the quick-pay case, but with the supplementary agreement route.
                        StringBuffer supplyUrl = new StringBuffer();
                        supplyUrl.append("#/shensy-add-agreement-detail");
                        supplyUrl.append("/").append(Uri.encode(Integer.valueOf(orderAdapter.getData().get(position).getOrder_id()).toString()));
                        Intent intent3 = new Intent(context, CordovaWebActivity.class);
                        intent3.putExtra("url", supplyUrl.toString());
                        intent3.putExtra("previousActivity", getActivity().getClass().getName());
                        startActivity(intent3);
                        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        break;
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {

        // Fewer items than one page means there is nothing more to load
        if (orderAdapter.getData().size() < 10) {
            orderAdapter.loadMoreEnd(true);
        } else {
            // Swipe refresh is disabled while a page loads, so a refresh cannot reset pageNumber
            // mid-request. The offset is pageNumber times 10: after the first page, pageNumber
            // goes from 0 to 1 and the request starts at 10, then the next one at 20.
            srlRefresh.setEnabled(false);
            presenter.pageNumber++;
            presenter.listAssignedOrders(presenter.pageNumber * 10, new int[]{DriverStatus.UNLOAD_COMPLETE.getValue(),
                    DriverStatus.UPLOAD_RECEIPT.getValue(),
                    DriverStatus.EVALUATED.getValue(),
                    DriverStatus.COMPLETED.getValue()});
        }
    }
}

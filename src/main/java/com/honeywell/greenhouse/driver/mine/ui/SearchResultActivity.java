/*
 * Shows the driver's orders that match a search keyword from the launching intent, as a paged list
 * with pull-to-refresh and load-more. onResume and pull-to-refresh both call reload, which asks
 * MyOrderPresenter to search. The presenter answers through the OrderTrackingView callbacks:
 * showOrders with setNoMoreData for the first page, and showMoreOrders with finishLoadMore for
 * later pages. Row taps open the order detail. Row buttons open contract or web agreement pages,
 * dial the cargo owner, start an evaluation, open receipts, or move the order status forward
 * through the presenter. statusButton keeps the last status button pressed so that showMessage can
 * write the result onto it.
 */
package com.honeywell.greenhouse.driver.mine.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.honeywell.greenhouse.common.base.ToolbarBaseActivity;
import com.honeywell.greenhouse.common.component.location.LocationHelper;
import com.honeywell.greenhouse.common.constant.DriverStatus;
import com.honeywell.greenhouse.common.model.ShipmentTypeEnum;
import com.honeywell.greenhouse.common.ui.activity.CordovaWebActivity;
import com.honeywell.greenhouse.common.ui.activity.ReceiptListActivity;
import com.honeywell.greenhouse.common.utils.ActivityUtils;
import com.honeywell.greenhouse.common.utils.ToastUtils;
import com.honeywell.greenhouse.common.widget.CommonDialog;
import com.honeywell.greenhouse.common.widget.DefaultLoadMoreView;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.mine.order.AssessmentCheckObserver;
import com.honeywell.greenhouse.driver.mine.order.SearchOrderLocationCallback;
import com.honeywell.greenhouse.driver.mine.order.MyOrderLoadObserver;
import com.honeywell.greenhouse.driver.mine.order.MyOrderPresenter;
import com.honeywell.greenhouse.driver.mine.order.OrderTrackingContract;
import com.honeywell.greenhouse.driver.mine.adapter.SearchOrderListAdapter;
import com.honeywell.greenhouse.driver.misc.http.HttpUtils;
import com.honeywell.greenhouse.driver.misc.model.UserManager;
import com.honeywell.greenhouse.driver.misc.permission.ContractUtils;
import com.honeywell.greenhouse.driver.shensi.depart.DepartConfirmHelper;
import com.honeywell.greenhouse.driver.source.model.MyOrderEntity;
import com.honeywell.greenhouse.driver.source.ui.EvaluateOwnerActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends ToolbarBaseActivity<MyOrderPresenter>
    implements BaseQuickAdapter.RequestLoadMoreListener, OrderTrackingContract.OrderTrackingView {

  /**
   * The empty default is replaced in onCreate by the "keyword" extra, which is null if the intent
   * does not carry one.
   */
  private String keyword = "";
  @BindView(R.id.rv_search_result)
  protected RecyclerView recyclerView;
  @BindView(R.id.srl_search_result)
  protected SwipeRefreshLayout srlRefresh;

  /**
   * Package-private, and the lambdas below reach it through this.adapter because their own
   * parameter named adapter hides it.
   */
  SearchOrderListAdapter adapter;
  private DefaultLoadMoreView loadMoreView;
  private CommonDialog tipsDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_search_result);
    setToolbarTitle(getString(R.string.common_search_order_result));
    keyword = getIntent().getStringExtra("keyword");
    com.orhanobut.logger.Logger.d((Object) ("keyword===" + keyword));
    // The presenter has to exist before onResume runs reload, and onResume always runs after
    // onCreate.
    presenter = new MyOrderPresenter(context, this);
    srlRefresh.setColorSchemeResources(R.color.commonBtnEnable);
    // Pull-to-refresh reruns the whole search from the first page.
    srlRefresh.setOnRefreshListener(this::reload);
    if (adapter == null) {
      recyclerView.setLayoutManager(new LinearLayoutManager(context));
      adapter = new SearchOrderListAdapter(context, new ArrayList<>());
      adapter.setOnLoadMoreListener(this, recyclerView);
      adapter.setEmptyView(R.layout.layout_empty_order);
      // Kept in a field so that reload can reset its end-gone flag before each new search.
      adapter.setLoadMoreView(loadMoreView = new DefaultLoadMoreView());
      recyclerView.setAdapter(adapter);
      adapter.setOnItemClickListener((adapter, view, position) -> {
        MyOrderEntity tmpData = (MyOrderEntity) SearchResultActivity.this.adapter.getData().get(position);
        // Orders with bidding status 2 only show a toast and never open the detail page.
        if (tmpData.getBidding_status() == 2) {
          ToastUtils.showResource(R.string.my_order_not_related);
        } else {
          Bundle toBundle = new Bundle();
          // The three branches cover every status. At or below WAIT_CONFIRM the type stays 2 and
          // attachments are hidden. Between WAIT_CONFIRM and UNLOAD_COMPLETE (exclusive) it
          // becomes 1. At or above UNLOAD_COMPLETE it becomes 3.
          int itemType = 2;
          if (tmpData.getDriver_status() <= DriverStatus.WAIT_CONFIRM.getValue()) {
            toBundle.putBoolean("showAttach", false);
          } else if (tmpData.getDriver_status() > DriverStatus.WAIT_CONFIRM.getValue()
                  && tmpData.getDriver_status() < DriverStatus.UNLOAD_COMPLETE.getValue()) {
            itemType = 1;
          } else if (tmpData.getDriver_status() >= DriverStatus.UNLOAD_COMPLETE.getValue()) {
            itemType = 3;
          }
          // The item type is written onto the entity held in the adapter's list. The detail page
          // receives only the order id.
          tmpData.setItemType(itemType);
          toBundle.putInt("order_id", tmpData.getOrder_id());
          ActivityUtils.startActivity(toBundle, (Activity) context, OrderDetailActivity.class);
          ((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
      });
    }
    // Child clicks are registered outside the adapter-creation block. position indexes the
    // adapter's current data.
    adapter.setOnItemChildClickListener((adapter, view, position) -> {
      MyOrderEntity tmpData = (MyOrderEntity) this.adapter.getData().get(position);
      switch (view.getId()) {
        // Both contract rows share this case, and the view id picks signing or receipt.
        case R.id.rl_item_picked_order_contract:
        case R.id.rl_item_picked_order_contract_add:
          if (view.getId() == R.id.rl_item_picked_order_contract) {
            ContractUtils.openSignContract(tmpData, this);
          } else {
            // True when the driver in the order snapshot is not the logged-in user.
            boolean isOtherDriver = tmpData.getSnapshot().getDriver().getId() != UserManager.getInstance().getUser().getUser_id();
            ContractUtils.openReceiptContract(tmpData,
                this, isOtherDriver);
          }
          break;
        case R.id.btn_item_picked_order_quick_pay:
          // Builds a route such as "#/shensy-agreement-detail/57" for order 57, with the id
          // URI-encoded. The web page also receives this activity's class name.
          StringBuffer urlBuffer = new StringBuffer();
          urlBuffer.append("#/shensy-agreement-detail");
          urlBuffer.append("/").append(Uri.encode(tmpData.getOrder_id() + ""));
          Intent intent = new Intent(context, CordovaWebActivity.class);
          intent.putExtra("url", urlBuffer.toString());
          intent.putExtra("previousActivity", context.getClass().getName());
          startActivity(intent);
          overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
          break;
        case R.id.btn_item_picked_order_quick_pay_add:
          StringBuffer shensyAddContractBuffer = new StringBuffer();
          shensyAddContractBuffer.append("#/shensy-add-agreement-detail");
          shensyAddContractBuffer.append("/").append(Uri.encode(tmpData.getOrder_id() + ""));
          Intent shensyAddContractIntent = new Intent(context, CordovaWebActivity.class);
          shensyAddContractIntent.putExtra("url", shensyAddContractBuffer.toString());
          shensyAddContractIntent.putExtra("previousActivity", context.getClass().getName());
          startActivity(shensyAddContractIntent);
          overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
          break;
        case R.id.iv_item_picked_order_phone:
          ActivityUtils.callPhone((Activity) context, tmpData.getCargo_owner_mob_no());
          break;
        case R.id.btn_item_picked_order_right:
          // Orders not yet at UNLOAD_COMPLETE get a status step. Later orders open their receipt
          // list instead.
          if (tmpData.getDriver_status() < DriverStatus.UNLOAD_COMPLETE.getValue()) {
            // Remembered so that showMessage can put the presenter's reply on this button.
            statusButton = (Button) view;
            MyOrderPresenter orderPresenter = presenter;
            // The presenter's orders list is read at the adapter position, so it must hold the
            // same orders in the same order as the adapter.
            if (orderPresenter.orders.get(position).getShipment_type() == ShipmentTypeEnum.TYPE_SIGNATURE.getValue()
                && orderPresenter.orders.get(position).getDriver_status() == DriverStatus.WAIT_LOAD.getValue()) {
              // signature orders waiting to load need the current location first
              int orderId = orderPresenter.orders.get(position).getOrder_id();
              // The callback gets the presenter and order id so that it can carry on once a
              // location arrives.
              LocationHelper.getInstance().requestLocation(new SearchOrderLocationCallback(orderPresenter, orderId));
            } else if (orderPresenter.orders.get(position).getShipment_type() == ShipmentTypeEnum.TYPE_SIGNATURE.getValue()
                && orderPresenter.orders.get(position).getDriver_status() == DriverStatus.LEAVE_DEST.getValue()) {
              HttpUtils httpUtils = HttpUtils.getInstance();
              int orderId = orderPresenter.orders.get(position).getOrder_id();
              // Signature orders at LEAVE_DEST check for an assessment before going further. The
              // observer is added to the presenter's subscriptions.
              AssessmentCheckObserver checkObserver = new AssessmentCheckObserver(orderPresenter, position);
              httpUtils.checkAssessment(orderId, checkObserver);
              orderPresenter.addSubscription(checkObserver);
            } else {
              // Every other pending status goes straight to the presenter's location-based update
              // for this row.
              orderPresenter.updateStatusAtLocation(position);
            }
          } else {
            Intent intentToReceptionList = new Intent(context, ReceiptListActivity.class);
            intentToReceptionList.putExtra("orderId", tmpData.getOrder_id());
            startActivity(intentToReceptionList);
            ((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
          }
          break;
        case R.id.btn_item_picked_order_left:
          // The order is posted as a sticky event so that EvaluateOwnerActivity can still read it
          // after it starts. No bundle is passed.
          EventBus.getDefault().postSticky(tmpData);
          ActivityUtils.startActivity(null,
              (Activity) context, EvaluateOwnerActivity.class);
          ((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
          break;
      }
    });
  }

  Button statusButton;

  @Override
  protected void onResume() {
    super.onResume();
    reload();
  }

  /**
   * Disables load-more while the first page loads and lets the end footer show again.
   * setNoMoreData turns load-more back on when results arrive.
   */
  final void reload() {
    if (adapter != null) {
      adapter.setEnableLoadMore(false);
    }
    if (loadMoreView != null) {
      loadMoreView.setLoadMoreEndGone(false);
    }
    presenter.searchOrders(keyword);
  }

  @Override
  public final void setNoMoreData(boolean noMore) {
    if (srlRefresh.isRefreshing()) {
      srlRefresh.setRefreshing(false);
    }
    adapter.setEnableLoadMore(true);
    if (noMore) {
      adapter.loadMoreEnd(true);
    } else {
      adapter.loadMoreComplete();
    }
  }

  @Override
  public final void finishLoadMore(boolean noMore) {
    if (noMore) {
      adapter.loadMoreEnd(false);
    } else {
      adapter.loadMoreComplete();
    }
    srlRefresh.setEnabled(true);
  }

  @Override
  public final void finishLoadMoreWithError() {
    // Shows the adapter's load-failed footer.
    adapter.loadMoreFail();
  }

  @Override
  public final void showOrders(List<MyOrderEntity> orders) {
    // Hands the adapter a fresh copy, so later adapter changes do not touch the presenter's list.
    adapter.setNewData(new ArrayList<>(orders));
  }

  @Override
  public final void showMoreOrders(List<MyOrderEntity> orders) {
    adapter.addData(orders);
  }

  @Override
  public final void showMessage(String message) {
    if (statusButton != null) {
      statusButton.setText(message);
    }
  }

  @Override
  public final void showUnloadCompleteTips() {
    // A new dialog is built only when none is showing, so repeated calls do not stack dialogs.
    if (tipsDialog == null || !tipsDialog.isShowing()) {
      tipsDialog = new CommonDialog(context);
      tipsDialog.hideTitleBar()
          .setTopMessage(getString(R.string.status_complete_unload))
          .setMessage(getString(R.string.status_tips_after_compelete_unload))
          .clearCustomView()
          .showTwoChoiceButtons()
          .setLeftText(getString(R.string.status_tips_konw))
          .setLeftListener(v -> {
            tipsDialog.dismiss();
            // Dismisses the dialog and reruns the current search to refresh the list.
            presenter.searchOrders(keyword);
          })
          .setRightText(getString(R.string.status_tips_goto_look))
          .setRightListener(v -> {
            tipsDialog.dismiss();
            // Opens the order screen on tab 2 and closes this search screen.
            Intent intent = new Intent(context, MyTransOrderActivity.class);
            intent.putExtra("tabNum", 2);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
          })
          .show();
    }
  }

  @Override
  public void onLoadMoreRequested() {
    // Fewer than 10 rows means the first page was not full, so load-more ends without a request.
    if (adapter.getData().size() < 10) {
      adapter.loadMoreEnd(true);
      return;
    }
    // Refresh stays off while a page loads so that the two requests cannot overlap.
    srlRefresh.setEnabled(false);
    // The offset is raised before the request. For example, pageOffset 0 becomes 1, giving offset
    // 10 and rows 10 to 19.
    presenter.pageOffset++;
    HttpUtils httpUtils = HttpUtils.getInstance();
    int offset = presenter.pageOffset * 10;
    MyOrderLoadObserver loadObserver = new MyOrderLoadObserver(presenter);
    httpUtils.searchMyOrder(keyword, offset, 10, loadObserver);
    presenter.addSubscription(loadObserver);
  }

  @Override
  public final void showLocation(int order_id, double longitude, double latitude, String nodeAddress) {
    // Hands the order id, coordinates and address to DepartConfirmHelper, together with this
    // activity and the value 2.
    DepartConfirmHelper.getInstance().confirmDepart(order_id, this,
            2,
            longitude, latitude, nodeAddress);
  }

}

/*
 * Shows the driver's in-progress transport orders in a pull-to-refresh list that also loads more
 * pages, and serves as the view for TransOrderPresenter. A refresh goes through reloadOrders to
 * presenter.refreshOrders, and the presenter answers through showOrders, setNoMoreData,
 * finishLoadMore and the other view methods. Paging runs here: onLoadMoreRequested raises the
 * presenter's pageIndex and asks HttpUtils for the next ten orders, and an OrderPageObserver hands
 * the results back to the presenter. The right-hand button on each item leads to a location
 * request, an assessment check or a plain location report, chosen by shipment type and driver
 * status. The adapter and the load-more view exist only after the first showOrders call.
 */
package com.honeywell.greenhouse.driver.mine.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.honeywell.greenhouse.common.base.BaseFragment;
import com.honeywell.greenhouse.common.component.location.LocationManager;
import com.honeywell.greenhouse.common.constant.BaseConfig;
import com.honeywell.greenhouse.common.constant.DriverStatus;
import com.honeywell.greenhouse.common.model.ShipmentTypeEnum;
import com.honeywell.greenhouse.common.ui.activity.ReceiptListActivity;
import com.honeywell.greenhouse.common.utils.ActivityUtils;
import com.honeywell.greenhouse.common.utils.ToastUtils;
import com.honeywell.greenhouse.common.widget.CommonDialog;
import com.honeywell.greenhouse.common.widget.DefaultLoadMoreView;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.mine.adapter.OrderListAdapter;
import com.honeywell.greenhouse.driver.mine.order.AssessmentObserver;
import com.honeywell.greenhouse.driver.mine.order.TransOrderLocationCallback;
import com.honeywell.greenhouse.driver.mine.order.TransOrderPresenter;
import com.honeywell.greenhouse.driver.mine.order.OrderMapContract;
import com.honeywell.greenhouse.driver.mine.order.OrderPageObserver;
import com.honeywell.greenhouse.driver.misc.http.HttpUtils;
import com.honeywell.greenhouse.driver.misc.model.UserManager;
import com.honeywell.greenhouse.driver.misc.permission.ContractUtils;
import com.honeywell.greenhouse.driver.shensi.depart.DepartConfirmHelper;
import com.honeywell.greenhouse.driver.source.model.MyOrderEntity;

import java.util.List;

public class TransOrderFragment extends BaseFragment<TransOrderPresenter> implements BaseQuickAdapter.RequestLoadMoreListener, OrderMapContract.OrderMapView {

  @BindView(R.id.srl_fg_order)
  protected SwipeRefreshLayout srlRefresh;
  @BindView(R.id.rv_fg_order)
  protected RecyclerView recyclerView;

  private OrderListAdapter orderAdapter;
  private DefaultLoadMoreView loadMoreView;
  /**
   * Set only through newInstance, from the cargoStatus argument.
   */
  public String orderType;
  /**
   * The item button tapped most recently, so showMessage writes its text onto that button and onto
   * no other.
   */
  private Button pickedButton;

  /**
   * Puts cargoStatus straight into orderType on a new instance instead of passing it in an
   * arguments Bundle.
   */
  public static TransOrderFragment newInstance(String cargoStatus) {
    TransOrderFragment fragment = new TransOrderFragment();
    fragment.orderType = cargoStatus;
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_trans_order;
  }

  @Override
  public void initView() {
    // The presenter is built here so that it exists before initData calls reloadOrders.
    presenter = new TransOrderPresenter(context, this);
    srlRefresh.setColorSchemeResources(R.color.commonBtnEnable);
    srlRefresh.setOnRefreshListener(this::reloadOrders);
  }

  /**
   * Load-more is switched off while the first page reloads, so scrolling to the bottom cannot
   * start a page request at the same time. The null checks cover a refresh that comes before
   * showOrders has built the adapter and footer.
   */
  private void reloadOrders() {
    if (orderAdapter != null) {
      orderAdapter.setEnableLoadMore(false);
    }
    if (loadMoreView != null) {
      loadMoreView.setLoadMoreEndGone(false);
    }
    presenter.refreshOrders();
  }

  @Override
  public void initData() {
    // Turning the spinner on from code does not fire the refresh listener, so reloadOrders is
    // called directly.
    srlRefresh.setRefreshing(true);
    reloadOrders();
  }

  /**
   * Runs after a refresh finishes. It stops the spinner and turns load-more back on.
   * BaseQuickAdapter's loadMoreEnd(true) hides the end footer, and loadMoreComplete leaves paging
   * open.
   */
  @Override
  public void setNoMoreData(boolean isNoMoreData) {
    if (srlRefresh.isRefreshing()) {
      srlRefresh.setRefreshing(false);
    }
    orderAdapter.setEnableLoadMore(true);
    if (isNoMoreData) {
      orderAdapter.loadMoreEnd(true);
    } else {
      orderAdapter.loadMoreComplete();
    }
  }

  @Override
  public void lazyLoad() {
    orderAdapter.notifyDataSetChanged();
  }

  /**
   * loadMoreEnd(false) keeps the end footer visible. Pull-to-refresh is turned back on here after
   * onLoadMoreRequested turned it off.
   */
  @Override
  public void finishLoadMore(boolean isEnd) {
    if (isEnd) {
      orderAdapter.loadMoreEnd(false);
    } else {
      orderAdapter.loadMoreComplete();
    }
    srlRefresh.setEnabled(true);
  }

  @Override
  public void finishLoadMoreWithError() {
    orderAdapter.loadMoreFail();
  }

  @Override
  public void showOrders(List<MyOrderEntity> orders) {
    // The adapter, layout manager, footer and item-click handler are set up only on the first
    // call.
    if (orderAdapter == null) {
      recyclerView.setLayoutManager(new LinearLayoutManager(context));
      orderAdapter = new OrderListAdapter(1, orders);
      orderAdapter.setOnLoadMoreListener(this, recyclerView);
      orderAdapter.setEmptyView(R.layout.layout_empty_order_start);
      orderAdapter.setLoadMoreView(loadMoreView = new DefaultLoadMoreView());
      recyclerView.setAdapter(orderAdapter);
      orderAdapter.setOnItemClickListener((adapter, view, position) -> {
        // A tap does nothing when the order's snapshot names a driver whose id differs from
        // BaseConfig.USER_ID. An order with bidding_status 2 only shows a toast.
        if (orderAdapter.getData().get(position).getSnapshot() != null
            && orderAdapter.getData().get(position).getSnapshot().getDriver().getId() != BaseConfig.USER_ID) {
          return;
        }
        if (orderAdapter.getData().get(position).getBidding_status() == 2) {
          ToastUtils.show(getString(R.string.my_order_not_related));
          return;
        }
        Bundle bundle = new Bundle();
        MyOrderEntity entity = orderAdapter.getData().get(position);
        // The entity's item type is set to 1 before the detail screen opens, the same type the
        // adapter was built with.
        entity.setItemType(1);
        bundle.putInt("order_id", entity.getOrder_id());
        ActivityUtils.startActivity(bundle, (Activity) context, OrderDetailActivity.class);
        ((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
      });
    }

    // Registered on every call, and each call replaces the previous child-click listener.
    orderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
      switch (view.getId()) {
        case R.id.iv_item_picked_order_phone: // 打电话
          ActivityUtils.callPhone(((Activity) context), orderAdapter.getData().get(position).getCargo_owner_mob_no());
          break;
        case R.id.rl_item_picked_order_contract: // 查看合同
          ContractUtils.openSignContract(orderAdapter.getData().get(position), getActivity());
          break;
        case R.id.rl_item_picked_order_contract_add:
          MyOrderEntity myOrderEntity = orderAdapter.getData().get(position);
          ContractUtils.openReceiptContract(myOrderEntity, getActivity(),
              myOrderEntity.getSnapshot().getDriver().getId() != UserManager.getInstance().getUser().getUser_id());
          break;
        case R.id.btn_item_picked_order_right: {
          pickedButton = (Button) view;
          // Branches read presenter.orders at the adapter's position, so the two lists must stay
          // in the same order.
          TransOrderPresenter orderPresenter = presenter;
          // 签收单订单待装货时先定位
          if (orderPresenter.orders.get(position).getShipment_type() == ShipmentTypeEnum.TYPE_SIGNATURE.getValue()
              && orderPresenter.orders.get(position).getDriver_status() == DriverStatus.WAIT_LOAD.getValue()) {
            int orderId = orderPresenter.orders.get(position).getOrder_id();
            // For a signature-receipt order that is waiting to load, the location is requested
            // first, and TransOrderLocationCallback reports to the presenter with this order id.
            LocationManager.getInstance().requestLocation(new TransOrderLocationCallback(orderPresenter, orderId));
            break;
          }
          // 签收单订单离开目的地时先检查评价
          if (orderPresenter.orders.get(position).getShipment_type() == ShipmentTypeEnum.TYPE_SIGNATURE.getValue()
              && orderPresenter.orders.get(position).getDriver_status() == DriverStatus.LEAVE_DEST.getValue()) {
            HttpUtils instance = HttpUtils.getInstance();
            int orderId = orderPresenter.orders.get(position).getOrder_id();
            AssessmentObserver observer = new AssessmentObserver(orderPresenter, position);
            instance.checkAssessment(orderId, observer);
            // Registered with the presenter so that the pending check can be disposed along with
            // the presenter's other requests.
            orderPresenter.addDisposable(observer);
            break;
          }
          // Every other status, or a non-signature order, reports the location directly.
          orderPresenter.reportLocation(position);
          break;
        }
        default:
          break;
      }
    });
  }

  @Override
  public void showMessage(String message) {
    if (pickedButton != null) {
      pickedButton.setText(message);
    }
  }

  /**
   * 加载更多回调
   */
  @Override
  public void onLoadMoreRequested() {
    // A list under ten items cannot have a next page, so paging ends at once. For example, 7
    // loaded orders end paging, while 10 trigger a request.
    if (orderAdapter.getData().size() < 10) {
      orderAdapter.loadMoreEnd(true);
    } else {
      // Pull-to-refresh is off while a page loads. finishLoadMore turns it back on.
      srlRefresh.setEnabled(false);
      TransOrderPresenter orderPresenter = presenter;
      // pageIndex goes up before the request, and the offset is pageIndex times 10. For example,
      // pageIndex 2 asks for rows 20 to 29.
      orderPresenter.pageIndex++;
      // The five driver statuses that count as an order in transit, from waiting to load through
      // leaving the destination.
      int[] statuses = {DriverStatus.WAIT_LOAD.getValue(), DriverStatus.ARRIVE_LOAD.getValue(),
          DriverStatus.START_TRANS.getValue(), DriverStatus.ARRIVE_DEST.getValue(),
          DriverStatus.LEAVE_DEST.getValue()};
      HttpUtils instance = HttpUtils.getInstance();
      int offset = orderPresenter.pageIndex * 10;
      OrderPageObserver observer = new OrderPageObserver(orderPresenter);
      instance.listAssignedOrder(statuses, offset, 10, observer);
      orderPresenter.addDisposable(observer);
    }
  }

  @Override
  public void openReceipts(int orderId) {
    // Opens the receipt list with request code 101, and onActivityResult matches on that code.
    Intent intent = new Intent(context, ReceiptListActivity.class);
    intent.putExtra("orderId", orderId);
    intent.putExtra("switchFinish", true);
    startActivityForResult(intent, 101);
    ((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
  }

  CommonDialog completeDialog;

  @Override
  public void showUnloadCompleteTips() {
    // A new dialog is built only when none is showing, so repeated calls do not stack dialogs.
    if (completeDialog == null || !completeDialog.isShowing()) {
      completeDialog = new CommonDialog(context);
      completeDialog.hideTitleBar()
          .setTopMessage(getString(R.string.status_complete_unload))
          .setMessage(getString(R.string.status_tips_after_compelete_unload))
          .clearCustomView()
          .showTwoChoiceButtons()
          .setLeftText(getString(R.string.status_tips_konw))
          .setLeftListener(v -> {
            // "Got it" closes the dialog and reloads the list.
            completeDialog.dismiss();
            presenter.refreshOrders();
          })
          .setRightText(getString(R.string.status_tips_goto_look))
          .setRightListener(v -> {
            ((MyTransOrderActivity) getActivity()).selectFinishedTab();
            completeDialog.dismiss();
          }).show();
    }
  }

  /**
   * @param orderId   订单id
   * @param longitude 经度
   * @param latitude  纬度
   * @param address   地址
   */
  @Override
  public void showLocation(int orderId, double longitude, double latitude, String address) {
    // Passes the location from TransOrderLocationCallback on to the depart confirmation with mode
    // 1.
    DepartConfirmHelper.getInstance().confirmDepart(orderId, getActivity(), 1, longitude, latitude, address);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any result for 101, including a cancel, switches the host MyTransOrderActivity to its
    // finished tab.
    if (requestCode == 101) {
      ((MyTransOrderActivity) getActivity()).selectFinishedTab();
    }
  }
}

/*
 * Displays one order for the logged-in driver as a map plus details screen, and sends the driver's
 * button taps back to the presenter it creates in onCreate. The presenter pushes data in through
 * the view callbacks. showOrderDetail fills the labels and sets the two action buttons from the
 * presenter's action state and driver status. It then places the from and to markers and starts a
 * driving-route query, whose answer arrives later in onDriveRouteSearched. The button labels also
 * act as state, because the click handlers decide what to do by comparing the current label text
 * with string resources. orderDetail and orderStatusList are filled by showOrderDetail and later
 * read by the contract click handlers and the route drawing, so showOrderDetail has to run before
 * those.
 */
package com.honeywell.greenhouse.driver.mine.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.honeywell.greenhouse.common.base.ToolbarBaseActivity;
import com.honeywell.greenhouse.common.component.ImageLoader;
import com.honeywell.greenhouse.common.component.map.DriveRouteOverlay;
import com.honeywell.greenhouse.common.component.location.LocationManager;
import com.honeywell.greenhouse.common.constant.BaseConfig;
import com.honeywell.greenhouse.common.constant.DriverStatus;
import com.honeywell.greenhouse.common.model.ContractState;
import com.honeywell.greenhouse.common.model.IOrderInfo;
import com.honeywell.greenhouse.common.model.ShipmentTypeEnum;
import com.honeywell.greenhouse.common.model.entity.CargoOwnerEntity;
import com.honeywell.greenhouse.common.model.entity.OrderEntity;
import com.honeywell.greenhouse.common.model.entity.OrderFullDetailEntity;
import com.honeywell.greenhouse.common.model.entity.OrderStatusEntity;
import com.honeywell.greenhouse.common.ui.activity.AttachListActivity;
import com.honeywell.greenhouse.common.ui.activity.ReceiptListActivity;
import com.honeywell.greenhouse.common.utils.ActivityUtils;
import com.honeywell.greenhouse.common.utils.AppContext;
import com.honeywell.greenhouse.common.utils.DateUtils;
import com.honeywell.greenhouse.common.utils.MoneyFormatter;
import com.honeywell.greenhouse.common.utils.OrderDescUtils;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.mine.order.OrderDetailContract;
import com.honeywell.greenhouse.driver.mine.order.OrderDetailPresenter;
import com.honeywell.greenhouse.driver.mine.order.OrderDetailAssessmentObserver;
import com.honeywell.greenhouse.driver.mine.order.OrderDetailLocationCallback;
import com.honeywell.greenhouse.driver.mine.adapter.OtherOrderListAdapter;
import com.honeywell.greenhouse.driver.misc.http.HttpUtils;
import com.honeywell.greenhouse.driver.misc.model.UserManager;
import com.honeywell.greenhouse.driver.misc.permission.ContractUtils;
import com.honeywell.greenhouse.driver.misc.ui.view.MapContainerView;
import com.honeywell.greenhouse.driver.shensi.depart.DepartConfirmHelper;
import com.honeywell.greenhouse.driver.source.model.MyOrderEntity;
import com.honeywell.greenhouse.driver.source.ui.EvaluateOwnerActivity;
import com.honeywell.greenhouse.driver.source.ui.SourceDetailActivity;
import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailActivity extends ToolbarBaseActivity<OrderDetailPresenter> implements
        AMap.InfoWindowAdapter, RouteSearch.OnRouteSearchListener, OrderDetailContract.OrderDetailView {

    @BindView(R.id.mcv_source_detail_map_container)
    protected MapContainerView mapContainerView;

    @BindView(R.id.btn_source_detail_contact)
    protected Button btnContact;
    @BindView(R.id.btn_source_detail_pick)
    protected Button btnPick;

    @BindView(R.id.iv_source_detail_down)
    protected ImageView ivDown;

    @BindView(R.id.rl_source_detail_current)
    protected RelativeLayout rlCurrentSource;
    @BindView(R.id.tv_source_detail_current_count)
    protected TextView tvCurrentCount;

    // 联系信息

    @BindView(R.id.iv_source_detail_avatar)
    protected ImageView ivAvatar;
    @BindView(R.id.iv_source_detail_company)
    protected ImageView ivCompany;
    @BindView(R.id.tv_source_detail_company)
    protected TextView tvCompanyName;
    @BindView(R.id.tv_source_detail_company_address)
    protected TextView tvCompanyAddress;
    @BindView(R.id.tv_source_detail_name)
    protected TextView tvName;
    @BindView(R.id.tv_source_detail_score)
    protected TextView tvScore;


    @BindView(R.id.tv_source_detail_send_num)
    protected TextView tvSendNum;
    @BindView(R.id.tv_source_detail_oauth_company)
    protected TextView tvOauthCompany;
    @BindView(R.id.rl_source_detail_contract)
    protected RelativeLayout llContract;

    @BindView(R.id.rl_source_detail_contract2)
    protected RelativeLayout llContract2;

    @BindView(R.id.rl_source_detail_contract_third)
    protected RelativeLayout llContractThird;

    @BindView(R.id.tv_source_detail_contract_status)
    protected TextView tvContractStatus;

    @BindView(R.id.tv_source_detail_contract_status2)
    protected TextView tvContractStatus2;

    @BindView(R.id.tv_source_detail_contract_status_third)
    protected TextView tvContractStatusThird;

    // 运单收货人

    @BindView(R.id.tv_source_detail_consignee)
    protected TextView tvConsignee;
    @BindView(R.id.tv_source_detail_consignee_phone)
    protected TextView tvConsigneePhone;


    // 其它信息
    @BindView(R.id.rv_source_detail)
    protected RecyclerView recyclerView;

    @BindView(R.id.tv_source_detail_type)
    protected TextView tvType;

    @BindView(R.id.tv_source_detail_weight)
    protected TextView tvWeight;

    @BindView(R.id.tv_source_detail_volume)
    protected TextView tvVolume;

    @BindView(R.id.tv_source_detail_length)
    protected TextView tvLength;

    @BindView(R.id.tv_source_detail_truck_type)
    protected TextView tvTruckType;

    @BindView(R.id.tv_order_detail_new_no_tpl)
    protected TextView tvNoTpl;

    @BindView(R.id.tv_source_detail_load)
    protected TextView tvLoad;

    @BindView(R.id.tv_source_detail_dest_detail1)
    protected TextView tvDestDetail1;

    @BindView(R.id.tv_source_detail_original_detail1)
    protected TextView tvOriginalDetail1;

    @BindView(R.id.tv_source_detail_from_to_distance)
    protected TextView tvDistance;

    @BindView(R.id.tv_source_detail_dest_detail2)
    protected TextView tvDestDetail2;

    @BindView(R.id.tv_source_detail_original_detail2)
    protected TextView tvOriginalDetail2;

    @BindView(R.id.tv_source_detail_load_time)
    protected TextView tvLoadTime;

    @BindView(R.id.tv_source_detail_comment)
    protected TextView tvComment;

    @BindView(R.id.tv_source_detail_receipt_count)
    protected TextView tvReceiptCount;

    @BindView(R.id.tv_source_detail_attachment_count)
    protected TextView tvAttachCount;
    @BindView(R.id.rl_source_detail_receipt)
    protected RelativeLayout rlReceiptLayout;

    @BindView(R.id.rl_source_detail_attachment)
    protected RelativeLayout rlAttachmentLayout;

    @BindView(R.id.mv_source_detail_map)
    protected TextureMapView mapView;

    @BindView(R.id.nsv_source_detail)
    protected NestedScrollView nestedScrollView;
    /**
     * Whether the other-orders list under the current-source row is shown; each tap in
     * onClickOther flips it.
     */
    private boolean expanded = false;
    private OtherOrderListAdapter otherOrderAdapter;
    /**
     * When true, the next onResume reloads the order detail through the presenter and clears this
     * flag.
     */
    private boolean pendingReload = false;

    /**
     * 是否已经在高德上绘制了目标点围栏
     */
    private boolean circleDrawn = false;

    /**
     * Created on the first showOrderDetail call, together with aMap; drawRouteMarkers uses it to
     * start the route query.
     */
    private RouteSearch routeSearch;
    /**
     * Last non-empty driving result from onDriveRouteSearched; the overlay is built from its first
     * path.
     */
    private DriveRouteResult driveRouteResult;
    /**
     * Order history entries whose coordinates become route waypoints; set by showOrderDetail or
     * showStatusList, and it must be non-null before drawRouteMarkers runs.
     */
    private List<OrderStatusEntity> orderStatusList;
    /**
     * Full detail from the latest showOrderDetail call; the contract click handlers dereference
     * it, so it must be set before those rows are tapped.
     */
    private OrderFullDetailEntity orderDetail;
    /**
     * Fetched from mapView on the first showOrderDetail call and null until then; markMyLocation
     * and drawRouteMarkers use it without a null check.
     */
    AMap aMap;

    // 在地图上标记当前位置
    static void markMyLocation(OrderDetailActivity activity, double longitude, double latitude) {
        // Takes the activity as a parameter instead of using this, so code that holds only a
        // reference to the activity can place the marker; aMap must already exist, which
        // showOrderDetail ensures before it requests a location.
        Marker marker = activity.aMap.addMarker(new MarkerOptions().draggable(false));
        marker.setPosition(new LatLng(latitude, longitude));
        // getInfoWindow matches on this title to inflate the custom current-location window, and
        // showInfoWindow below then displays that window at once.
        marker.setTitle(activity.getString(R.string.source_iam_here));
        marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_current_location));
        marker.setClickable(false);
        marker.showInfoWindow();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_detail_new);
        setToolbarTitle(getString(R.string.my_order_detail));
        // The count badge stays hidden until showOrderCount reports a nonzero count.
        tvCurrentCount.setVisibility(View.INVISIBLE);
        // TextureMapView needs the activity lifecycle forwarded to it; this onCreate is paired
        // with the onResume, onPause and onDestroy calls below, and the saved state lets the map
        // restore itself.
        mapView.onCreate(savedInstanceState);
        // The presenter gets this view and the activity context; the rest of the screen is driven
        // by its callbacks.
        presenter = new OrderDetailPresenter(context, this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first because the id is read back through the presenter's context; when
        // that context is this activity, getIntent() would otherwise still return the old intent.
        setIntent(intent);
        Intent newIntent = ((Activity) presenter.context).getIntent();
        int orderId = newIntent.getIntExtra("order_id", -1);
        if (orderId < 0) {
            orderId = newIntent.getIntExtra("order_id", -1);
        }
        // Only a positive id replaces presenter.orderId; a missing extra yields -1, and both -1
        // and 0 keep the current order.
        if (orderId > 0) {
            presenter.orderId = orderId;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // The flag is cleared even when the order id is not positive and nothing is loaded, so
        // each set flag causes at most one reload.
        if (pendingReload) {
            if (presenter.orderId > 0) {
                presenter.loadOrderDetail(presenter.orderId);
            }
            pendingReload = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed before super.onDestroy, while the activity is still alive.
        mapView.onDestroy();
        super.onDestroy();
    }

    @OnClick(R.id.tv_source_detail_consignee_phone)
    void onClickCallConsignee() {
        // The label holds the empty placeholder string until showOrderDetail writes a real
        // consignee number, so a call is only placed after a number has been shown.
        if (!tvConsigneePhone.getText().toString().equals(getString(R.string.empty_character))) {
            ActivityUtils.callPhone((Activity) context, tvConsigneePhone.getText().toString());
        }
    }

    @Override
    public void showOrderDetail(OrderFullDetailEntity fullDetailEntity) {
        mapContainerView.setScrollView(nestedScrollView);
        // The map and route search are set up only on the first call and reused afterwards, so the
        // info-window adapter and route listener are registered once.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.setInfoWindowAdapter(this);
            try {
                routeSearch = new RouteSearch(this);
            }catch (Exception e){
                // 初始化异常在此忽略
            }
            // Route results come back to this activity's onDriveRouteSearched.
            routeSearch.setRouteSearchListener(this);
        }
        // A new location request is made on every call, separately from the order data handled
        // below.
        LocationManager.getInstance().requestLocation(new MyLocationMarkCallback(this));

        // Stored before the contract sections at the end, which read this field rather than the
        // parameter.
        orderDetail = fullDetailEntity;

        // 显示运单基本信息
        orderStatusList = fullDetailEntity.getList_order_history();
        OrderEntity orderEntity = fullDetailEntity.getOrder();
        if (orderEntity != null) {
            // The toolbar's right button gets a navigation listener bound to this order entity.
            setRightButton(context.getString(R.string.my_order_navigate), new DestinationNavigationListener(this, orderEntity));
            // Hidden by default; only action state 3 in the switch below shows it again.
            rlReceiptLayout.setVisibility(View.GONE);
            // 非本运单指派司机时禁用操作按钮
            if (presenter.getOrder().getSnapshot() != null && presenter.getOrder().getSnapshot().getDriver().getId() != BaseConfig.USER_ID) {
                btnPick.setEnabled(false);
                btnContact.setEnabled(false);
            } else {
                btnPick.setEnabled(true);
                btnContact.setEnabled(true);
            }
            // The action state selects the button labels. State 1 shows the text for the driver's
            // current step, state 2 hides the left button and makes the right one contact the
            // owner, and state 3 covers the finishing steps. Any other value leaves both labels as
            // they were.
            switch (presenter.getActionState()) {
                case 1:
                    // A signature-type shipment still waiting to load shows the START_TRANS text
                    // instead of the WAIT_LOAD text; every other case uses the current driver
                    // status.
                    if (presenter.getShipmentType() == ShipmentTypeEnum.TYPE_SIGNATURE.getValue() && presenter.getDriverStatus() == DriverStatus.WAIT_LOAD.getValue()) {
                        btnPick.setText(ContractUtils.getStatusText(DriverStatus.START_TRANS.getValue(),
                                presenter.getShipmentType()));
                    } else {
                        btnPick.setText(ContractUtils.getStatusText(presenter.getDriverStatus(),
                                presenter.getShipmentType()));
                    }

                    if (presenter.getDriverStatus() == DriverStatus.ARRIVE_DEST.getValue() | presenter.getDriverStatus() == DriverStatus.LEAVE_DEST.getValue() | presenter.getDriverStatus() == DriverStatus.UNLOAD_COMPLETE.getValue()) {

                    }
                    break;
                case 2:
                    btnContact.setVisibility(View.GONE);
                    btnPick.setText(getString(R.string.source_contact_owner));
                    break;
                case 3:
                    // Only UNLOAD_COMPLETE and UPLOAD_RECEIPT change the left button. EVALUATED
                    // and COMPLETED change only the right one, and UPLOAD_RECEIPT hides the right
                    // button entirely.
                    if (presenter.getDriverStatus() == DriverStatus.UNLOAD_COMPLETE.getValue()) {
                        btnPick.setText(getString(R.string.my_order_upload_sheet));
                        btnContact.setText(getString(R.string.my_order_evaluate_owner));
                    } else if (presenter.getDriverStatus() == DriverStatus.UPLOAD_RECEIPT.getValue()) {
                        btnPick.setVisibility(View.GONE);
                        btnContact.setText(getString(R.string.my_order_evaluate_owner));
                    } else if (presenter.getDriverStatus() == DriverStatus.EVALUATED.getValue()) {
                        btnPick.setText(getString(R.string.my_order_upload_sheet));
                    } else if (presenter.getDriverStatus() == DriverStatus.COMPLETED.getValue()) {
                        btnPick.setText(getString(R.string.my_order_upload_sheet));
                    }
                    rlReceiptLayout.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }

            // formatAddress returns province, then city when it differs from the province, then
            // district; the street address is appended further down.
            tvOriginalDetail1.setText(formatAddress(orderEntity, 0));

            tvDestDetail1.setText(formatAddress(orderEntity, 1));

            if (!TextUtils.isEmpty(orderEntity.getCargo_type()))
                tvType.setText(orderEntity.getCargo_type());

            // A zero weight shows the empty placeholder followed by the ton unit instead of a
            // number.
            if (orderEntity.getCargo_weight() != 0) {
                tvWeight.setText(MoneyFormatter.trimZeros(MoneyFormatter.format(orderEntity.getCargo_weight())) + getString(R.string.common_ton));
            } else {
                tvWeight.setText(getString(R.string.empty_character) + getString(R.string.common_ton));
            }
            if (orderEntity.getCargo_volume() != 0) {
                // Volume becomes text by plain concatenation, without the MoneyFormatter.format
                // step used for weight, and is then passed through trimZeros.
                tvVolume.setText(MoneyFormatter.trimZeros(orderEntity.getCargo_volume() + "") + getString(R.string.common_cube));
            } else {
                tvVolume.setText(getString(R.string.empty_character) + getString(R.string.common_cube));
            }
            // Builds L1/L2/L3 followed by the meter unit, skipping a zero second or third length;
            // a zero first length becomes the placeholder. For lengths L1, 0 and L3 the text is
            // L1/L3 followed by the unit.
            StringBuilder strBuilder = new StringBuilder();
            if (orderEntity.getTruck_length_1() != 0) {
                strBuilder.append(MoneyFormatter.trimZeros(orderEntity.getTruck_length_1() + ""));
            }else{
                strBuilder.append(context.getString(R.string.empty_character));
            }
            if (orderEntity.getTruck_length_2() != 0)
                strBuilder.append("/").append(MoneyFormatter.trimZeros(orderEntity.getTruck_length_2() + ""));
            if (orderEntity.getTruck_length_3() != 0)
                strBuilder.append("/").append(MoneyFormatter.trimZeros(orderEntity.getTruck_length_3() + ""));
            strBuilder.append(AppContext.getContext().getString(R.string.common_meter));

            tvLength.setText(strBuilder.toString());
            // Truck type is always written; the load type is only written for a nonzero
            // cargo_trans_type, otherwise the layout text stays.
            tvTruckType.setText(OrderDescUtils.getTruckTypeDesc(orderEntity.getTruck_type()));
            if (!TextUtils.isEmpty(orderEntity.getOrder_no_tpl()))
                tvNoTpl.setText(orderEntity.getOrder_no_tpl());
            if (orderEntity.getCargo_trans_type() != 0)
                tvLoad.setText(OrderDescUtils.getLoadTypeDesc(orderEntity.getCargo_trans_type()));

            // Appends the street address to the region text set from formatAddress above, so these
            // two lines must stay after those setText calls.
            tvOriginalDetail1.setText(tvOriginalDetail1.getText().toString() + orderEntity.getFrom_address());
            tvDestDetail1.setText(tvDestDetail1.getText().toString() + orderEntity.getTo_address());
            // Only signature shipments change the first destination line: it is shown when the
            // typed destination address is empty and hidden when one exists, which tvDestDetail2
            // then displays. For other shipment types its visibility is left as it was.
            if (presenter.getShipmentType() == ShipmentTypeEnum.TYPE_SIGNATURE.getValue() && orderEntity.getTo_address_typed().isEmpty()) {
                tvDestDetail1.setVisibility(View.VISIBLE);
            } else if (presenter.getShipmentType() == ShipmentTypeEnum.TYPE_SIGNATURE.getValue() && !orderEntity.getTo_address_typed().isEmpty()) {
                tvDestDetail1.setVisibility(View.GONE);
            }
            tvOriginalDetail2.setText(orderEntity.getFrom_address_typed());
            tvDestDetail2.setText(orderEntity.getTo_address_typed());

            // The date uses the pattern M月d号 with no zero padding, then a space and the am or pm
            // string chosen by isAfternoon; a begin time in the afternoon of 5 March gives 3月5号
            // followed by the pm text.
            String time = DateUtils.formatDate(orderEntity.getShipping_time_begin(),
                    new SimpleDateFormat("M月d号")) + " ";
            time += DateUtils.isAfternoon(orderEntity.getShipping_time_begin()) ?
                    context.getString(R.string.common_time_pm) :
                    context.getString(R.string.common_time_am);
            tvLoadTime.setText(time);
            tvComment.setText(orderEntity.getComment());

            // 报价 | 距离
            StringBuilder distanceBuilder = new StringBuilder();
            // Freight text appears only for a positive freight, and the " | " separator is added
            // only when that text exists, so a zero freight starts the line directly with the
            // distance part.
            if (orderEntity.getFreight() > 0) {
                distanceBuilder.append(getString(R.string.my_order_freight))
                        .append(MoneyFormatter.trimZeros(MoneyFormatter.format(orderEntity.getFreight())))
                        .append(getString(R.string.my_order_freight_unit));
            }
            if (distanceBuilder.length() > 0)
                distanceBuilder.append(" | ");
            // The distance is divided by 1000 and printed with one decimal in the English locale,
            // so the decimal mark is a dot, and then followed by the km string; 12345 becomes 12.3
            // before trimZeros. A zero or negative distance shows the no-location text instead.
            if (orderEntity.getDistance() > 0) {
                distanceBuilder.append(getString(R.string.about2))
                        .append(MoneyFormatter.trimZeros(String.format(Locale.ENGLISH,
                                "%.1f", orderEntity.getDistance() * 1.0 / 1000)))
                        .append(getString(R.string.km));
            } else
                distanceBuilder.append(getString(R.string.my_order_no_location));

            tvDistance.setText(distanceBuilder.toString());
            // Placed last, after orderStatusList is set, because the route query uses its entries
            // as waypoints.
            drawRouteMarkers(orderEntity.getFrom_lat(), orderEntity.getFrom_lon(),
                    orderEntity.getTo_lat(), orderEntity.getTo_lon());
        }

        CargoOwnerEntity cargoOwner = fullDetailEntity.getCargo_owner();
        // Without a cargo owner the owner labels keep their previous contents; the rating, order
        // count and consignee below are still written.
        if (cargoOwner != null) {
            ImageLoader.loadAvatar(context, cargoOwner.getAvatar_url(), ivAvatar);
            tvName.setText(cargoOwner.getName());
            // An empty company name hides the verification label and both company views; the label
            // is only made INVISIBLE, so it keeps its space in the layout.
            if (TextUtils.isEmpty(cargoOwner.getCompany_name()))
                tvOauthCompany.setVisibility(View.INVISIBLE);

            if (TextUtils.isEmpty(cargoOwner.getCompany_name())) {
                ivCompany.setVisibility(View.GONE);
                tvCompanyName.setVisibility(View.GONE);
            } else {
                ivCompany.setVisibility(View.VISIBLE);
                tvCompanyName.setVisibility(View.VISIBLE);
                tvCompanyName.setText(cargoOwner.getCompany_name());
            }

            if (TextUtils.isEmpty(cargoOwner.getCompany_city())) {
                tvCompanyAddress.setVisibility(View.GONE);
            } else {
                tvCompanyAddress.setVisibility(View.VISIBLE);
                // When province and city are equal the province is not repeated, the same rule
                // formatAddress applies to the order addresses.
                if (cargoOwner.getCompany_province().equals(cargoOwner.getCompany_city())) {
                    tvCompanyAddress.setText(cargoOwner.getCompany_city()
                            + cargoOwner.getCompany_district()
                            + cargoOwner.getCompany_address());
                } else {
                    tvCompanyAddress.setText(cargoOwner.getCompany_province()
                            + cargoOwner.getCompany_city()
                            + cargoOwner.getCompany_district()
                            + cargoOwner.getCompany_address());
                }
            }

        }
        tvScore.setText(String.format("%.1f", fullDetailEntity.getCargo_owner_avg_rating()));

        String count = getString(R.string.send_cargo)
                + fullDetailEntity.getCargo_owner_order_count()
                + getString(R.string.source_item);
        tvSendNum.setText(count);
        // Replaces the rating text set a few lines above with the same one-decimal value passed
        // through trimZeros.
        tvScore.setText(MoneyFormatter.trimZeros(String.format("%.1f", fullDetailEntity.getCargo_owner_avg_rating())));

        // An empty consignee name or phone leaves the layout defaults; the phone label then keeps
        // the placeholder that onClickCallConsignee checks for.
        if (!TextUtils.isEmpty(fullDetailEntity.getOrder().getConsignee())) {
            tvConsignee.setText(fullDetailEntity.getOrder().getConsignee());
        }

        if (!TextUtils.isEmpty(fullDetailEntity.getOrder().getConsignee_number())) {
            tvConsigneePhone.setText(fullDetailEntity.getOrder().getConsignee_number());
            // Only a real number gets the accent color; the placeholder keeps the layout color.
            tvConsigneePhone.setTextColor(getResources().getColor(R.color.colorAccent));
        }

        // A user who is the snapshot's settlement party sees the S contract row, and everyone else
        // sees the D contract row; a null snapshot also falls through to the D row.
        if (presenter.getOrder().getSnapshot() != null && presenter.getOrder().getSnapshot().getSettlement().getId() == BaseConfig.USER_ID) {
            if (orderDetail.getS_contract() != null) {
                llContract.setVisibility(View.VISIBLE);
                // The checks run in sequence and each match overwrites the text, so B's state
                // outranks A's and the both-signed text outranks both. With A waiting and B
                // rejecting, the result is contract_b_reject. A state matching none of them leaves
                // the layout's text.
                if (orderDetail.getS_contract().getA_state() == ContractState.WAIT_SIGN.getValue()
                        || orderDetail.getS_contract().getA_state() == ContractState.SIGN_FAILED.getValue()) {
                    tvContractStatus.setText(getString(R.string.contract_a_wait)
                    );
                }
                if (orderDetail.getS_contract().getA_state() == ContractState.REJECT_CONTRACT.getValue()) {
                    tvContractStatus.setText(getString(R.string.contract_a_reject)
                    );
                }

                if (orderDetail.getS_contract().getB_state() == ContractState.WAIT_SIGN.getValue()
                        || orderDetail.getS_contract().getB_state() == ContractState.SIGN_FAILED.getValue()) {
                    tvContractStatus.setText(getString(R.string.contract_b_wait));
                }
                if (orderDetail.getS_contract().getB_state() == ContractState.REJECT_CONTRACT.getValue()) {
                    tvContractStatus.setText(getString(R.string.contract_b_reject)
                    );
                }
                if (orderDetail.getS_contract().getA_state() == ContractState.ALREADY_SIGN.getValue()
                        && orderDetail.getS_contract().getB_state() == ContractState.ALREADY_SIGN.getValue()) {
                    tvContractStatus.setText(getString(R.string.contract_a_b_signed));
                }
            }
        } else {

            // Applies the same precedence as the S contract block above, using the D contract and
            // its own row.
            if (orderDetail.getD_contract() != null) {
                llContract2.setVisibility(View.VISIBLE);
                if (orderDetail.getD_contract().getA_state() == ContractState.WAIT_SIGN.getValue()
                        || orderDetail.getD_contract().getA_state() == ContractState.SIGN_FAILED.getValue()) {
                    tvContractStatus2.setText(getString(R.string.contract_a_wait)
                    );
                }
                if (orderDetail.getD_contract().getA_state() == ContractState.REJECT_CONTRACT.getValue()) {
                    tvContractStatus2.setText(getString(R.string.contract_a_reject)
                    );
                }

                if (orderDetail.getD_contract().getB_state() == ContractState.WAIT_SIGN.getValue()
                        || orderDetail.getD_contract().getB_state() == ContractState.SIGN_FAILED.getValue()) {
                    tvContractStatus2.setText(getString(R.string.contract_b_wait));
                }
                if (orderDetail.getD_contract().getB_state() == ContractState.REJECT_CONTRACT.getValue()) {
                    tvContractStatus2.setText(getString(R.string.contract_b_reject)
                    );
                }
                if (orderDetail.getD_contract().getA_state() == ContractState.ALREADY_SIGN.getValue()
                        && orderDetail.getD_contract().getB_state() == ContractState.ALREADY_SIGN.getValue()) {
                    tvContractStatus2.setText(getString(R.string.contract_a_b_signed));
                }
            }
        }

        // The R contract row is shown whenever that contract exists, whoever the settlement party
        // is, and follows the same precedence.
        if (orderDetail.getR_contract() != null) {
            llContractThird.setVisibility(View.VISIBLE);
            if (orderDetail.getR_contract().getA_state() == ContractState.WAIT_SIGN.getValue()
                    || orderDetail.getR_contract().getA_state() == ContractState.SIGN_FAILED.getValue()) {
                tvContractStatusThird.setText(getString(R.string.contract_a_wait)
                );
            }
            if (orderDetail.getR_contract().getA_state() == ContractState.REJECT_CONTRACT.getValue()) {
                tvContractStatusThird.setText(getString(R.string.contract_a_reject)
                );
            }

            if (orderDetail.getR_contract().getB_state() == ContractState.WAIT_SIGN.getValue()
                    || orderDetail.getR_contract().getB_state() == ContractState.SIGN_FAILED.getValue()) {
                tvContractStatusThird.setText(getString(R.string.contract_b_wait));
            }
            if (orderDetail.getR_contract().getB_state() == ContractState.REJECT_CONTRACT.getValue()) {
                tvContractStatusThird.setText(getString(R.string.contract_b_reject)
                );
            }
            if (orderDetail.getR_contract().getA_state() == ContractState.ALREADY_SIGN.getValue()
                    && orderDetail.getR_contract().getB_state() == ContractState.ALREADY_SIGN.getValue()) {
                tvContractStatusThird.setText(getString(R.string.contract_a_b_signed));
            }
        }
    }



    @Override
    public void showOrders(List<MyOrderEntity> data) {
        // The adapter and list setup run only on the first call; later calls ignore their
        // argument, and changes are shown through notifyOrdersChanged.
        if (otherOrderAdapter == null) {
            recyclerView.setFocusable(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.addItemDecoration(new DividerItemDecoration(context,
                    DividerItemDecoration.VERTICAL));
            // Nested scrolling is turned off so the list moves with the surrounding
            // NestedScrollView instead of scrolling by itself.
            recyclerView.setNestedScrollingEnabled(false);
            otherOrderAdapter = new OtherOrderListAdapter(data);
            recyclerView.setAdapter(otherOrderAdapter);
            // A tapped row opens SourceDetailActivity for that row's order id, with showList set
            // to false.
            otherOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("showList", false);
                    bundle.putInt("order_id", otherOrderAdapter.getData().get(position).getOrder_id());
                    ActivityUtils.startActivity(bundle, (Activity) context, SourceDetailActivity.class);
                    ((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            });
        }
    }

    @Override
    public void notifyOrdersChanged() {
        // Does nothing until showOrders has created the adapter.
        if (otherOrderAdapter != null) {
            otherOrderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showOrderCount(int today) {
        // Caps the badge at 5: a count of 8 shows 5, and 0 hides the badge.
        int count = today > 5 ? 5 : today;
        if (count == 0) {
            tvCurrentCount.setVisibility(View.INVISIBLE);
            return;
        }
        tvCurrentCount.setVisibility(View.VISIBLE);
        tvCurrentCount.setText(Integer.toString(count));
    }

    @OnClick(R.id.btn_source_detail_contact)
    void onClickLeft() {
        // The action is chosen by the button's current label, which showOrderDetail,
        // showStatusChange and onActivityResult set; a label matching neither string does nothing.
        String text = btnContact.getText().toString();
        if (text.equals(presenter.context.getString(R.string.source_contact_owner))) {
            presenter.contactOwner();
        } else if (text.equals(presenter.context.getString(R.string.my_order_evaluate_owner)) && presenter.orderDetail != null) {
            // Posted as sticky, so the event stays in the bus for subscribers that register after
            // this post, such as a screen started next.
            EventBus.getDefault().postSticky(presenter.orderDetail);
            Context activityContext = (Activity) presenter.context;
            Intent intent = new Intent("android.intent.action.VIEW");
            String packageName = activityContext.getPackageName();
            // The explicit component targets EvaluateOwnerActivity in this app's package, and
            // request code 1 is the value onActivityResult matches on.
            intent.setComponent(new ComponentName(packageName, EvaluateOwnerActivity.class.getName()));
            if (activityContext instanceof Activity) {
                ((Activity) activityContext).startActivityForResult(intent, 1);
            }
            ((Activity) presenter.context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    @OnClick(R.id.btn_source_detail_pick)
    void onClickRight() {
        // Opening the receipt list does not end the handler; the action-state switch below still
        // runs.
        if (btnPick.getText().toString().equals(getString(R.string.my_order_upload_sheet))) {
            onClickReceipt();
        }
        switch (presenter.getActionState()) {
            case 1:
                // In state 1 the order of checks matters. Signature shipments waiting to load
                // request a location and hand it to OrderDetailLocationCallback. UNLOAD_COMPLETE
                // does nothing. Signature shipments that left the destination check the
                // assessment. Every other status reports the location.
                if (presenter.orderDetail.getOrder().getShipment_type() == ShipmentTypeEnum.TYPE_SIGNATURE.getValue()
                        && presenter.orderDetail.getOrder().getDriver_status() == DriverStatus.WAIT_LOAD.getValue()) {
                    int orderId = presenter.orderId;
                    LocationManager.getInstance().requestLocation(new OrderDetailLocationCallback(presenter, orderId));
                    break;
                }
                if (presenter.orderDetail != null && presenter.orderDetail.getOrder().getDriver_status() == DriverStatus.UNLOAD_COMPLETE.getValue()) {
                    break;
                }
                if (presenter.orderDetail.getOrder().getShipment_type() == ShipmentTypeEnum.TYPE_SIGNATURE.getValue()
                        && presenter.orderDetail.getOrder().getDriver_status() == DriverStatus.LEAVE_DEST.getValue()) {
                    HttpUtils httpUtils = HttpUtils.getInstance();
                    int orderId = presenter.orderId;
                    OrderDetailAssessmentObserver observer = new OrderDetailAssessmentObserver(presenter);
                    httpUtils.checkAssessment(orderId, observer);
                    // The observer is added to the presenter's disposables, so it is disposed
                    // together with the presenter's other subscriptions.
                    presenter.addDisposable(observer);
                    break;
                }
                presenter.reportLocation();
                break;
            case 2:
                presenter.contactOwner();
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.rl_source_detail_current)
    void onClickOther() {
        // Each expand reloads the owner's orders; collapsing only hides the list.
        expanded = !expanded;
        if (expanded) {
            recyclerView.setVisibility(View.VISIBLE);
            presenter.loadOwnerOrders();
            ivDown.setSelected(true);
        } else {
            recyclerView.setVisibility(View.GONE);
            ivDown.setSelected(false);
        }
    }

    @Override
    public void showStatusChange(int actionState, int driverStateValue) {
        // For action state 1 the labels move to the step after driverStateValue. The last two
        // branches differ only in their tests and set the same labels. Other action states always
        // show contact owner and the next-step text.
        if (actionState == 1) {
            if (driverStateValue == DriverStatus.UNLOAD_COMPLETE.getValue() || driverStateValue == DriverStatus.LEAVE_DEST.getValue()) {
                btnPick.setText(getString(R.string.my_order_upload_sheet));
                btnContact.setText(getString(R.string.my_order_evaluate_owner));
            } else if (driverStateValue == DriverStatus.UPLOAD_RECEIPT.getValue()) {
                btnPick.setVisibility(View.GONE);
                btnContact.setText(getString(R.string.my_order_evaluate_owner));

            } else if (driverStateValue == DriverStatus.EVALUATED.getValue()) {
                btnContact.setText(getString(R.string.source_contact_owner));
                btnPick.setText(getString(R.string.my_order_upload_sheet));
            } else if (driverStateValue == DriverStatus.COMPLETED.getValue()) {
                // COMPLETED hides both buttons but keeps their space.
                btnPick.setVisibility(View.INVISIBLE);
                btnContact.setVisibility(View.INVISIBLE);
            } else if (driverStateValue == DriverStatus.LEAVE_DEST.getValue() || driverStateValue == DriverStatus.START_TRANS.getValue() || driverStateValue == DriverStatus.ARRIVE_DEST.getValue()) {
                btnContact.setText(getString(R.string.source_contact_owner));
                btnPick.setText(ContractUtils.getStatusText(ContractUtils.getNextStatus(driverStateValue),
                        presenter.getShipmentType()));
            } else {
                btnContact.setText(getString(R.string.source_contact_owner));
                btnPick.setText(ContractUtils.getStatusText(ContractUtils.getNextStatus(driverStateValue),
                        presenter.getShipmentType()));
            }
            // A signature shipment that has just left the destination opens the receipt list right
            // away.
            if (driverStateValue == DriverStatus.LEAVE_DEST.getValue() && presenter.getShipmentType() == ShipmentTypeEnum.TYPE_SIGNATURE.getValue()) {
                onClickReceipt();
            }
        } else {
            btnContact.setText(getString(R.string.source_contact_owner));
            btnPick.setText(ContractUtils.getStatusText(ContractUtils.getNextStatus(driverStateValue),
                    presenter.getShipmentType()));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the evaluate screen, with request code 1, is handled here.
        // The status is set to EVALUATED locally, and the same view callbacks redraw the buttons
        // and the attachment bar without a reload.
        if (requestCode == 1 && resultCode == RESULT_OK && presenter.orderDetail != null) {
            presenter.orderDetail.getOrder().setDriver_status(DriverStatus.EVALUATED.getValue());
            presenter.view.showStatusChange(presenter.getActionState(), presenter.orderDetail.getOrder().getDriver_status());
            presenter.view.setAttachBarVisible(presenter.showAttach);
        }
    }

    @OnClick(R.id.rl_source_detail_attachment)
    protected void onClickAttachment() {
        Intent intent = new Intent(this, AttachListActivity.class);
        // Both list screens get the id under the key orderId, while the detail screens in this
        // class use order_id.
        intent.putExtra("orderId", presenter.orderId);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @OnClick(R.id.rl_source_detail_receipt)
    protected void onClickReceipt() {
        Intent intent = new Intent(this, ReceiptListActivity.class);
        intent.putExtra("orderId", presenter.orderId);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    public void showAttachCount(int count) {
        // A zero or negative count hides the badge instead of showing a number.
        if (count > 0) {
            tvAttachCount.setVisibility(View.VISIBLE);
            tvAttachCount.setText(String.valueOf(count));
        } else {
            tvAttachCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void showReceiptCount(int count) {
        if (count > 0) {
            tvReceiptCount.setVisibility(View.VISIBLE);
            tvReceiptCount.setText(String.valueOf(count));
        } else {
            tvReceiptCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void setAttachBarVisible(boolean show) {
        if (show) {
            rlAttachmentLayout.setVisibility(View.VISIBLE);
        } else {
            rlAttachmentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 绘制起始地、目的地的标记并规划路线，如果有必要还需要绘制围栏。
     * @param fromLat 起始地纬度
     * @param fromLon 起始地经度
     * @param toLat 目的地纬度
     * @param toLon 目的地经度
     */
    private void drawRouteMarkers(double fromLat, double fromLon, double toLat, double toLon) {
        //起始地描点
        ImageView imageView1 = new ImageView(this);
        // Each marker icon is rendered from a throwaway ImageView that holds the drawable; these
        // markers are not clickable and have no title.
        imageView1.setImageResource(R.drawable.ic_map_from);
        Marker fromMarker = aMap.addMarker(new MarkerOptions().draggable(false));
        fromMarker.setClickable(false);
        fromMarker.setPosition(new LatLng(fromLat, fromLon));
        fromMarker.setIcon(BitmapDescriptorFactory.fromView(imageView1));

        //目的地描点
        ImageView imageView2 = new ImageView(this);
        imageView2.setImageResource(R.drawable.ic_map_to);
        Marker toMarker = aMap.addMarker(new MarkerOptions().draggable(false));
        toMarker.setClickable(false);
        toMarker.setPosition(new LatLng(toLat, toLon));
        toMarker.setIcon(BitmapDescriptorFactory.fromView(imageView2));

        // The fence circle at the destination, sized by the presenter's geoFenceRadius, is added
        // at most once per activity because circleDrawn stays true; the markers above are added on
        // every call.
        if (!circleDrawn && presenter.getShipmentType() == ShipmentTypeEnum.TYPE_SIGNATURE.getValue()) {
            LatLng circleCenter;
            circleCenter = new LatLng(toLat, toLon);
            aMap.addCircle(new CircleOptions()
                    .center(circleCenter)
                    .radius(OrderDetailPresenter.geoFenceRadius)
                    .fillColor(getResources().getColor(R.color.commonGreenTrans))
                    .strokeWidth(2)
                    .strokeColor(getResources().getColor(R.color.commonGreen)));
            circleDrawn = true;
        }

        LatLonPoint fromLatLonPoint = new LatLonPoint(fromLat, fromLon);
        LatLonPoint toLatLonPoint = new LatLonPoint(toLat, toLon);

        //绘制路线
        List<LatLonPoint> poiList = new ArrayList<>();
        // Walks the history from its last entry to its first, so waypoints are passed in reverse
        // list order; an empty history gives a route with no waypoints.
        for (int i = orderStatusList.size() - 1; i >= 0; i--) {
            LatLonPoint poiTemp = new LatLonPoint(orderStatusList.get(i).getLat(),
                    orderStatusList.get(i).getLon());
            poiList.add(poiTemp);
        }
        // 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，
        // 第三个参数表示途经点，第四个参数表示避让区域，
        //第五个参数表示避让道路
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                fromLatLonPoint, toLatLonPoint);
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo,
                RouteSearch.DrivingDefault, poiList, null, "");
        // The query runs asynchronously and its result arrives in onDriveRouteSearched, which
        // draws it.
        routeSearch.calculateDriveRouteAsyn(query);
    }

    @Override
    public void showStatusList(List<OrderStatusEntity> orderStatusList) {
        // Only stores the list; nothing is redrawn until the next showOrderDetail, which also
        // replaces it with the detail's own history.
        this.orderStatusList = orderStatusList;
    }

    /**
     * Every callback is empty and the custom-view getters return null, so this navigation callback
     * adds no views and reacts to no events.
     */
    INaviInfoCallback naviInfoCallback = new INaviInfoCallback() {
        @Override
        public void onInitNaviFailure() {

        }

        @Override
        public void onGetNavigationText(String s) {

        }

        @Override
        public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

        }

        @Override
        public void onArriveDestination(boolean b) {

        }

        @Override
        public void onStartNavi(int i) {

        }

        @Override
        public void onCalculateRouteSuccess(int[] ints) {

        }

        @Override
        public void onCalculateRouteFailure(int i) {

        }

        @Override
        public void onStopSpeaking() {

        }

        @Override
        public void onReCalculateRoute(int i) {

        }

        @Override
        public void onExitPage(int i) {

        }

        @Override
        public void onStrategyChanged(int i) {

        }

        @Override
        public View getCustomNaviBottomView() {
            return null;
        }

        @Override
        public View getCustomNaviView() {
            return null;
        }

        @Override
        public View getCustomMiddleView() {
            return null;
        }

        @Override
        public void onNaviDirectionChanged(int i) {

        }

        @Override
        public void onDayAndNightModeChanged(int i) {

        }

        @Override
        public void onBroadcastModeChanged(int i) {

        }

        @Override
        public void onScaleAutoChanged(boolean b) {

        }

        @Override
        public void onArrivedWayPoint(int i) {

        }

        @Override
        public void onMapTypeChanged(int i) {

        }
    };


    /**
     * Only driving routes are requested here, so the bus, walk and ride callbacks are left empty.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // Only errorCode 1000 leads to drawing; any other code is logged with its value.
        if (errorCode == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    driveRouteResult = result;
                    // Only the first of the returned paths is drawn, together with the result's
                    // start and target positions.
                    final DrivePath drivePath = driveRouteResult.getPaths()
                            .get(0);//获得路径规划里面的第一条路径
                    DriveRouteOverlay drivingRouteOverlay = new DriveRouteOverlay(context, aMap, drivePath,
                            driveRouteResult.getStartPos(),
                            driveRouteResult.getTargetPos());
                    drivingRouteOverlay.initOverlay();
                    drivingRouteOverlay.nodeIconVisible = false;
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();

                } else if (result.getPaths() == null) {
                    Logger.d("no result");
                }
            } else {
                Logger.d("no result");
            }
        } else {
            Logger.d("error==" + errorCode);
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Only the marker carrying the source_iam_here title, which markMyLocation sets, gets the
        // inflated custom window; every other marker gets null here.
        if (marker.getTitle().equals(getString(R.string.source_iam_here))) {
            return getLayoutInflater().inflate(R.layout.layout_amap_current_location, null);
        }

        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @NonNull
    private static String formatAddress(@NonNull IOrderInfo info, @IntRange(from = 0, to = 1) int from_to) {
        String tvString;
        // from_to 0 gives the origin and any other value gives the destination, and the city is
        // skipped when it equals the province. With province P, city P and district D the result
        // is PD; with city C instead it is PCD.
        if (from_to == 0) {
            tvString = info.getFrom_province();
            if (!info.getFrom_province().equals(info.getFrom_city()))
                tvString += info.getFrom_city();

            tvString += info.getFrom_district();
        } else {
            tvString = info.getTo_province();
            if (!info.getTo_province().equals(info.getTo_city()))
                tvString += info.getTo_city();

            tvString += info.getTo_district();
        }
        return tvString;
    }

    @OnClick(R.id.rl_source_detail_contract)
    protected void onClickContract() {
        // Builds a minimal entity with the order id, the S and D contracts and the snapshot for
        // the signing flow; orderDetail must already have been set by showOrderDetail.
        MyOrderEntity orderEntity = new MyOrderEntity();
        orderEntity.setOrder_id(orderDetail.getOrder().getId());
        orderEntity.setS_contract(orderDetail.getS_contract());
        orderEntity.setD_contract(orderDetail.getD_contract());
        orderEntity.setSnapshot(orderDetail.getOrder().getSnapshot());
        ContractUtils.openSignContract(orderEntity, OrderDetailActivity.this);
    }

    @OnClick(R.id.rl_source_detail_contract2)
    protected void onClickContract2() {
        // Unlike the first contract row, only the D contract is passed here.
        MyOrderEntity orderEntity = new MyOrderEntity();
        orderEntity.setOrder_id(orderDetail.getOrder().getId());
        orderEntity.setD_contract(orderDetail.getD_contract());
        orderEntity.setSnapshot(orderDetail.getOrder().getSnapshot());
        ContractUtils.openSignContract(orderEntity, OrderDetailActivity.this);
    }
    @OnClick(R.id.rl_source_detail_contract_third)
    protected void onClickContractThird() {
        MyOrderEntity orderEntity = new MyOrderEntity();
        orderEntity.setOrder_id(orderDetail.getOrder().getId());
        orderEntity.setR_contract(orderDetail.getR_contract());
        orderEntity.setS_contract(orderDetail.getS_contract());
        orderEntity.setD_contract(orderDetail.getD_contract());
        orderEntity.setSnapshot(orderDetail.getOrder().getSnapshot());
        // The last argument is true when the signed-in user is not the snapshot's driver; it
        // compares with UserManager's user id rather than the BaseConfig.USER_ID used in
        // showOrderDetail.
        ContractUtils.openReceiptContract(orderEntity, OrderDetailActivity.this,
                orderDetail.getOrder().getSnapshot().getDriver().getId() != UserManager.getInstance().getUser().getUser_id());
    }

    @Override
    public void showLocation(int cargoType, double latitude, double longitude, String address) {
        // Passes the reported position and address on to the depart confirmation, with this
        // activity as its host.
        DepartConfirmHelper.getInstance().confirmDepart(cargoType, this, 0, latitude, longitude, address);
    }
}

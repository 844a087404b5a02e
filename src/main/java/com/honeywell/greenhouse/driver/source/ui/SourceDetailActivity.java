/*
 * Shows one cargo source: a map with start and end markers, cargo and owner details, and a
 * collapsible list of the owner's other sources, with buttons to call the owner and take the
 * order. Results arrive through the view callbacks: showOrderDetail fills the details,
 * showOrderList and showOrderCount build the other-source list and its badge, and refreshList
 * redraws that list. callOwner and onTakeOrderFinished end a take-order attempt. Taking an order
 * first requests a location, then hands the result to a PickOrderTask bound to the presenter. The
 * activity forwards its lifecycle to the map view.
 */
package com.honeywell.greenhouse.driver.source.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.honeywell.greenhouse.common.base.ToolbarBaseActivity;
import com.honeywell.greenhouse.common.component.ImageLoader;
import com.honeywell.greenhouse.common.component.location.LocationManager;
import com.honeywell.greenhouse.common.model.entity.CargoOwnerEntity;
import com.honeywell.greenhouse.common.model.entity.OrderEntity;
import com.honeywell.greenhouse.common.model.entity.OrderFullDetailEntity;
import com.honeywell.greenhouse.common.utils.ActivityUtils;
import com.honeywell.greenhouse.common.utils.DateUtils;
import com.honeywell.greenhouse.common.utils.MoneyFormatter;
import com.honeywell.greenhouse.common.utils.OrderDescUtils;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.mine.adapter.OtherOrderListAdapter;
import com.honeywell.greenhouse.driver.misc.ui.view.MapContainerView;
import com.honeywell.greenhouse.driver.source.model.MyOrderEntity;
import com.honeywell.greenhouse.driver.source.order.OrderListContract;
import com.honeywell.greenhouse.driver.source.order.OrderListPresenter;
import com.honeywell.greenhouse.driver.source.order.PickOrderTask;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * 货源详情: 地图、货源信息、货主的其他货源, 联系货主和接单
 */
public class SourceDetailActivity extends ToolbarBaseActivity<OrderListPresenter> implements OrderListContract.OrderListView {

    protected NestedScrollView nestedScrollView;
    protected MapContainerView mapContainerView;
    protected TextureMapView mapView;
    protected TextView tvOriginalDetail1, tvOriginalDetail2, tvDestDetail1, tvDestDetail2, tvDistance, tvScore, tvType,
            tvWeight, tvVolume, tvLength, tvTruckType, tvLoad, tvLoadTime, tvComment, tvName, tvSendNum, tvCompanyName,
            tvCompanyAddress, tvCurrentCount, tvOauthCompany, tvOrderNoTpl;
    protected ImageView ivAvatar, ivDown, ivCompany;
    protected RelativeLayout rlCurrentSource, rlAttachmentLayout, rlReceiptLayout, rlOrderNoTpl;
    protected Button btnContact, btnPick;
    protected RecyclerView recyclerView;
    protected LinearLayout rlConsignee, rlConsigneePhone;
    protected View consigneeDivider, consigneePhoneDivider;

    /**
     * Created in showOrderList and null until then, which refreshList checks.
     */
    private OtherOrderListAdapter otherOrderAdapter;
    /**
     * Whether the other-source list is shown; onClickOther flips it.
     */
    private boolean expanded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_detail_new);
        setToolbarTitle(getString(R.string.source_detail_title));
        // The map view needs onCreate with the saved state before use; onResume, onPause and
        // onDestroy below forward the rest of its lifecycle.
        mapView.onCreate(savedInstanceState);
        // Stays hidden until showOrderCount gets a non-zero count.
        tvCurrentCount.setVisibility(View.INVISIBLE);
        // Attachment, receipt and consignee rows are hidden here and no code in this class shows
        // them again.
        for (View v : new View[]{rlAttachmentLayout, rlReceiptLayout, rlConsignee, rlConsigneePhone, consigneeDivider, consigneePhoneDivider}) {
            v.setVisibility(View.GONE);
        }
        presenter = new OrderListPresenter(context, this);
        // Sources opened from the other-source list pass showList false, which hides that section
        // on the new page.
        if (!getIntent().getBooleanExtra("showList", true)) {
            rlCurrentSource.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void showOrderDetail(OrderFullDetailEntity detail) {
        mapContainerView.setScrollView(nestedScrollView);
        OrderEntity order = detail.getOrder();
        // Without an order, the order fields and map stay unchanged, while the owner, rating and
        // order count are still filled.
        if (order != null) {
            // Address lines join province, city, district and street with no separators.
            tvOriginalDetail1.setText(order.getFrom_province() + order.getFrom_city() + order.getFrom_district() + order.getFrom_address());
            tvOriginalDetail2.setText(order.getFrom_address_typed());
            tvDestDetail1.setText(order.getTo_province() + order.getTo_city() + order.getTo_district() + order.getTo_address());
            tvDestDetail2.setText(order.getTo_address_typed());
            // The template order number row shows only when that value is non-empty.
            rlOrderNoTpl.setVisibility(TextUtils.isEmpty(order.getOrder_no_tpl()) ? View.GONE : View.VISIBLE);
            tvOrderNoTpl.setText(order.getOrder_no_tpl());
            tvType.setText(order.getCargo_type());
            // Weight is formatted, trailing zeros are trimmed, and the ton unit is appended.
            tvWeight.setText(MoneyFormatter.trimZeros(MoneyFormatter.format(order.getCargo_weight())) + getString(R.string.common_ton));
            tvVolume.setText(MoneyFormatter.trimZeros(order.getCargo_volume() + "") + getString(R.string.common_cube));
            tvLength.setText(OrderDescUtils.buildTruckSpec(order));
            tvTruckType.setText(OrderDescUtils.getTruckTypeDesc(order.getTruck_type()));
            tvLoad.setText(OrderDescUtils.getLoadTypeDesc(order.getCargo_trans_type()));
            // Load time uses a fixed month-day pattern, then an AM or PM label taken from the same
            // timestamp.
            tvLoadTime.setText(DateUtils.formatDate(order.getShipping_time_begin(), new SimpleDateFormat("M月d号")) + " "
                    + getString(DateUtils.isAfternoon(order.getShipping_time_begin()) ? R.string.common_time_pm : R.string.common_time_am));
            tvComment.setText(order.getComment());
            // Distance is in metres: 12300 becomes 12.3 with one decimal, trailing zeros trimmed,
            // between the "about" and km strings. A value of 0 or less shows the no-location text
            // instead.
            tvDistance.setText(order.getDistance() > 0 ? getString(R.string.about2) + MoneyFormatter.trimZeros(String.format(Locale.ENGLISH,
                    "%.1f", order.getDistance() / 1000.0)) + getString(R.string.km) : getString(R.string.my_order_no_location));
            AMap aMap = mapView.getMap();
            // Clearing first keeps repeat calls from stacking markers.
            aMap.clear();
            aMap.addMarker(new MarkerOptions().position(new LatLng(order.getFrom_lat(), order.getFrom_lon()))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_from)));
            aMap.addMarker(new MarkerOptions().position(new LatLng(order.getTo_lat(), order.getTo_lon()))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_to)));
        }
        CargoOwnerEntity owner = detail.getCargo_owner();
        if (owner != null) {
            ImageLoader.loadAvatar(context, owner.getAvatar_url(), ivAvatar);
            tvName.setText(owner.getName());
            // The company name decides the badge, icon and name rows together; the badge turns
            // INVISIBLE and keeps its space, while the other two turn GONE.
            boolean hasCompany = !TextUtils.isEmpty(owner.getCompany_name());
            tvOauthCompany.setVisibility(hasCompany ? View.VISIBLE : View.INVISIBLE);
            ivCompany.setVisibility(hasCompany ? View.VISIBLE : View.GONE);
            tvCompanyName.setVisibility(hasCompany ? View.VISIBLE : View.GONE);
            tvCompanyName.setText(owner.getCompany_name());
            // Address row visibility depends only on the city field, though the text joins all
            // four parts.
            tvCompanyAddress.setVisibility(TextUtils.isEmpty(owner.getCompany_city()) ? View.GONE : View.VISIBLE);
            tvCompanyAddress.setText(owner.getCompany_province() + owner.getCompany_city() + owner.getCompany_district() + owner.getCompany_address());
        }
        // Rating with one decimal before trimming, so 4.26 gives 4.3.
        tvScore.setText(MoneyFormatter.trimZeros(String.format(Locale.ENGLISH, "%.1f", detail.getCargo_owner_avg_rating())));
        tvSendNum.setText(getString(R.string.send_cargo) + detail.getCargo_owner_order_count() + getString(R.string.source_item));
    }

    @Override
    public void showOrderList(List<MyOrderEntity> orders) {
        // Builds a new adapter on each call. Nested scrolling is off so the list scrolls with the
        // outer NestedScrollView.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setNestedScrollingEnabled(false);
        otherOrderAdapter = new OtherOrderListAdapter(orders);
        otherOrderAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // The page opened from here hides its own other-source list.
            bundle.putBoolean("showList", false);
            bundle.putInt("order_id", otherOrderAdapter.getData().get(position).getOrder_id());
            ActivityUtils.startActivity(bundle, this, SourceDetailActivity.class);
        });
        recyclerView.setAdapter(otherOrderAdapter);
    }

    @Override
    public void showOrderCount(int count) {
        // Zero hides the badge, and the text is capped at 5, so 12 shows as 5.
        tvCurrentCount.setVisibility(count == 0 ? View.INVISIBLE : View.VISIBLE);
        tvCurrentCount.setText(Integer.toString(Math.min(count, 5)));
    }

    @Override
    public void refreshList() {
        // The guard covers refreshes that arrive before showOrderList.
        if (otherOrderAdapter != null) {
            otherOrderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onTakeOrderFinished() {
        // Re-enables the button that onClickPick disabled.
        btnPick.setEnabled(true);
    }

    /**
     * 接单成功后进入接单成功页
     */
    @Override
    public void callOwner(String mobile) {
        // Replaces this screen with the success page, passing the owner's number as ownerNum.
        Intent intent = new Intent(this, TakeOrderSuccessActivity.class);
        intent.putExtra("ownerNum", mobile);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    void onClickOther() {
        expanded = !expanded;
        recyclerView.setVisibility(expanded ? View.VISIBLE : View.GONE);
        ivDown.setSelected(expanded);
    }

    void onClickContact() {
        // Does nothing until the presenter holds the order detail.
        if (presenter.orderDetail != null) {
            ActivityUtils.callPhone(this, presenter.orderDetail.getCargo_owner().getMob_no());
        }
    }

    /**
     * 先定位, 再带上位置接单
     */
    void onClickPick() {
        // Disabled first so repeated taps can't start several attempts; onTakeOrderFinished
        // enables it again.
        btnPick.setEnabled(false);
        LocationManager.getInstance().requestLocation(new PickOrderTask(presenter));
    }
}

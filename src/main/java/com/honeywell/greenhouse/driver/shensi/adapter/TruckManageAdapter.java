/*
 * Binds each TruckInfo to a truck-management row showing the truck id, the settlement person, a
 * size line, and a type/brand line. The size line joins the length in meters and the loading
 * ability in tons, leaving either one out when it is exactly zero. convert also registers the
 * default radio button and the edit and delete icons as child click targets, so the adapter's
 * item-child click listener handles them. The default truck's row hides its delete icon.
 */
package com.honeywell.greenhouse.driver.shensi.adapter;

import android.content.Context;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.honeywell.greenhouse.common.model.shensi.TruckInfo;
import com.honeywell.greenhouse.common.utils.MoneyFormatter;
import com.honeywell.greenhouse.common.utils.OrderDescUtils;
import com.honeywell.greenhouse.driver.R;

import java.util.List;

public class TruckManageAdapter extends BaseQuickAdapter {
    private Context context;

    public TruckManageAdapter(Context context, List data) {
        super(R.layout.shensi_layout_item_truck_manage, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        TruckInfo info = (TruckInfo) o;
        baseViewHolder.setText(R.id.tv_item_truck_manage_truck, info.getVehicle().getTruck_id());
        baseViewHolder.setText(R.id.tv_item_truck_manage_settlement_person, info.getSettlement().getName());
        StringBuilder builder = new StringBuilder();
        // A length of exactly 0.0 drops both the meter part and its slash, so the line then shows
        // only the ton part.
        if (info.getVehicle().getTruck_length() != 0.0d) {
            builder.append(MoneyFormatter.format(MoneyFormatter.format(Double.valueOf(info.getVehicle().getTruck_length())))).append(this.context.getString(R.string.common_meter)).append("/");
        }
        if (info.getVehicle().getTruck_loading_ability() != 0.0d) {
            builder.append(MoneyFormatter.format(MoneyFormatter.format(Double.valueOf(info.getVehicle().getTruck_loading_ability())))).append(this.context.getString(R.string.common_ton));
        }
        baseViewHolder.setText(R.id.tv_item_truck_manage_length, builder.toString().replace("//", ""));
        StringBuffer buffer = new StringBuffer();
        // The type description comes first, then a slash and the brand, as in "<type
        // desc>/<brand>".
        buffer.append(OrderDescUtils.getTruckTypeDesc(info.getVehicle().getTruck_type())).append("/");
        buffer.append(info.getVehicle().getTruck_brand());
        baseViewHolder.setText(R.id.tv_item_truck_manage_type, buffer.toString());
        // These registrations only report taps. Setting a new default, editing or deleting happens
        // in whichever listener the owner attaches.
        baseViewHolder.addOnClickListener(R.id.rb_item_truck_manage_default);
        baseViewHolder.addOnClickListener(R.id.iv_item_truck_manage_edit);
        baseViewHolder.addOnClickListener(R.id.iv_item_truck_manage_delete);
        // getDefaulted equal to 1 marks the default truck: its delete icon is hidden (8 is
        // View.GONE) and its radio button is checked. Both branches set both views because rows
        // are recycled, and a reused row would otherwise keep the earlier item's state.
        if (info.getDefaulted() == 1) {
            baseViewHolder.getView(R.id.iv_item_truck_manage_delete).setVisibility(8);
            ((RadioButton) baseViewHolder.getView(R.id.rb_item_truck_manage_default)).setChecked(true);
            return;
        }
        // 0 is View.VISIBLE, which restores the delete icon on non-default rows.
        baseViewHolder.getView(R.id.iv_item_truck_manage_delete).setVisibility(0);
        ((RadioButton) baseViewHolder.getView(R.id.rb_item_truck_manage_default)).setChecked(false);
    }
}

/*
 * Fills unloading-stop rows with the typed address, a base price, a weight or volume chosen by the
 * price type, and a line total with a freight unit. The public editable flag decides whether the
 * edit control is shown and registered for child clicks.
 */
package com.honeywell.greenhouse.common.ui.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.model.UnloadEntity;
import com.honeywell.greenhouse.common.utils.MoneyFormatter;

import java.text.DecimalFormat;
import java.util.List;

public class UnloadAdapter extends BaseQuickAdapter<UnloadEntity, BaseViewHolder> {

    /**
     * Read on each bind, so changing it takes effect on visible rows only after the list is
     * refreshed.
     */
    public boolean editable = false;

    public UnloadAdapter(Context context, List results) {
        super(R.layout.layout_item_unload, results);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, UnloadEntity unloadEntity) {

        if (unloadEntity.getTo_province().equals(unloadEntity.getTo_city())) {
            viewHolder.setText(R.id.tv_item_unload_location, unloadEntity.getTo_address_typed());
        } else {
            viewHolder.setText(R.id.tv_item_unload_location, unloadEntity.getTo_address_typed());
        }

        double basePrice;
        double showBasePrice;
        // Groups thousands and keeps up to three decimals, e.g. 12345.6789 becomes 12,345.679
        // under the default locale's symbols.
        DecimalFormat df = new DecimalFormat("#,##0.###");
        basePrice = unloadEntity.getBase_price();
        showBasePrice = basePrice;
        viewHolder.setText(R.id.tv_item_unload_money,df.format(showBasePrice));
        // A zero base price counts as no price and overwrites the "0" just set with "--".
        if (unloadEntity.getBase_price() == 0){
            viewHolder.setText(R.id.tv_item_unload_money,"--");
        }

        // Price type 3 shows only volume, type 2 only weight, and type 1 neither.
        if (unloadEntity.getPrice_type() == 3) {
            viewHolder.setText(R.id.tv_item_unload_weight, "--");
            // The value is rounded by roundAmount and rendered by formatAmount, then the cube unit
            // string is appended.
            viewHolder.setText(R.id.tv_item_unload_volume, MoneyFormatter.formatAmount(MoneyFormatter.roundAmount(Double.valueOf(unloadEntity.getVolume()))) + mContext.getString(R.string.common_cube));
        } else if (unloadEntity.getPrice_type() == 2) {
            viewHolder.setText(R.id.tv_item_unload_volume, "--");
            viewHolder.setText(R.id.tv_item_unload_weight, MoneyFormatter.formatAmount(MoneyFormatter.roundAmount(Double.valueOf(unloadEntity.getWeight()))) + mContext.getString(R.string.common_ton));
        } else if (unloadEntity.getPrice_type() == 1) {
            viewHolder.setText(R.id.tv_item_unload_volume, "--");
            viewHolder.setText(R.id.tv_item_unload_weight, "--");
        }

        // The line total is shown for every price type, with the freight unit appended.
        viewHolder.setText(R.id.tv_item_unload_row_money, MoneyFormatter.formatAmount(MoneyFormatter.roundAmount(Double.valueOf(unloadEntity.getLine_total_price()))) + mContext.getString(R.string.common_freight_unit));

        if (editable) {
            viewHolder.getView(R.id.ll_item_unload_edit).setVisibility(View.VISIBLE);
            viewHolder.addOnClickListener(R.id.ll_item_unload_edit);
        } else {
            viewHolder.getView(R.id.ll_item_unload_edit).setVisibility(View.GONE);
        }


    }
}

/*
 * Binds MyOrderEntity rows to layout_item_other_order, showing only the route and a cargo
 * description built by OrderDescUtils.buildCargoDesc.
 */
package com.honeywell.greenhouse.driver.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.honeywell.greenhouse.common.utils.OrderDescUtils;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.source.model.MyOrderEntity;

import java.util.List;

public class OtherOrderListAdapter extends BaseQuickAdapter<MyOrderEntity, BaseViewHolder> {
    public OtherOrderListAdapter(List<MyOrderEntity> data) {
        super(R.layout.layout_item_other_order, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyOrderEntity item) {
        // Origin and destination are city and district joined with no separator, so city A with
        // district B shows as AB.
        holder.setText(R.id.tv_item_other_order_original, item.getFrom_city() + item.getFrom_district());
        holder.setText(R.id.tv_item_other_order_dest, item.getTo_city() + item.getTo_district());
        holder.setText(R.id.tv_item_other_order_attr, OrderDescUtils.buildCargoDesc(item));
    }
}

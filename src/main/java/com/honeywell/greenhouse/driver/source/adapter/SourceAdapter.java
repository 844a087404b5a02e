/*
 * Binds each list item to one row of the cargo-source layout. It casts the item to MyOrderEntity,
 * loads the owner's avatar, and writes the route, cargo text, owner name, publish date and order
 * count into the row's views. It also registers the phone icon for child clicks. The context kept
 * by the constructor serves both image loading and string lookup.
 */
package com.honeywell.greenhouse.driver.source.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.honeywell.greenhouse.common.component.ImageLoader;
import com.honeywell.greenhouse.common.utils.OrderDescUtils;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.source.model.MyOrderEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SourceAdapter extends BaseQuickAdapter {

    private Context context;

    public SourceAdapter(Context context, List datas) {
        super(R.layout.layout_item_cargo_source, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The list must hold only MyOrderEntity objects; any other item type throws
        // ClassCastException here.
        MyOrderEntity entity = (MyOrderEntity) item;
        SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);
        ImageLoader.loadAvatar(context, entity.getCargo_owner_avatar_url(), (ImageView) helper.getView(R.id.iv_item_cargo_source_avatar));
        // City and district are joined with no separator, so an empty district leaves just the
        // city.
        helper.setText(R.id.tv_item_cargo_source_original, entity.getFrom_city() + entity.getFrom_district());
        helper.setText(R.id.tv_item_cargo_source_dest, entity.getTo_city() + entity.getTo_district());

        helper.setText(R.id.tv_item_cargo_source_attr, OrderDescUtils.buildCargoDesc(entity));
        helper.setText(R.id.tv_item_cargo_source_name, entity.getCargo_owner_name());
        helper.setText(R.id.tv_item_cargo_source_time,
                context.getString(R.string.common_source_publish, df.format(new Date(entity.getOrder_publish_date()))));
        helper.setText(R.id.tv_item_cargo_source_num, context.getString(R.string.source_send_cargo)
                + entity.getCargo_owner_order_count() + context.getString(R.string.source_item));

        helper.addOnClickListener(R.id.iv_item_cargo_source_phone);
    }
}

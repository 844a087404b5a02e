/*
 * Fills rows of an address list with each AddressInfoEntity's tips name and with its district
 * joined to its detail address.
 */
package com.honeywell.greenhouse.common.ui.adapter;

import android.content.Context;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.adapter.BaseListAdapter;
import com.honeywell.greenhouse.common.adapter.ViewHolder;
import com.honeywell.greenhouse.common.model.AddressInfoEntity;

import java.util.List;

/**
 * 描述:地址list适配器
 */

public final class AddressAdapter extends BaseListAdapter {
    public AddressAdapter(Context context, List<?> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void bindView(int type, ViewHolder holder, Object object) {
        // Every list item must be an AddressInfoEntity, or this cast throws ClassCastException.
        AddressInfoEntity addressInfoEntity = (AddressInfoEntity) object;
        holder.setText2(R.id.tv_tips_name, addressInfoEntity.getTipsName());
        // The two parts are joined with no separator between them.
        holder.setText2(R.id.tv_district, addressInfoEntity.getDistrict() + addressInfoEntity.getDetailAdd());
    }
}

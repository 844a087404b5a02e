/*
 * Binds each MileageDetailEntity to a shensi_item_milepoint row. The row's icon and label are both
 * chosen from the points type, the insert date is shown as yyyy/MM/dd HH:mm:ss, and the point
 * value is shown with its sign.
 */
package com.honeywell.greenhouse.driver.shensi.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.honeywell.greenhouse.common.utils.DateUtils;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.shensi.model.MileageDetailEntity;

import java.text.SimpleDateFormat;
import java.util.List;

public class MileagePointsAdapter extends BaseQuickAdapter {
    public MileagePointsAdapter(Context context, List<MileageDetailEntity> data) {
        super(R.layout.shensi_item_milepoint, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        MileageDetailEntity detail = (MileageDetailEntity) o;
        baseViewHolder.setImageResource(R.id.iv_item_mileage, MileageDetailEntity.getTypeDrawable(detail.getPoints_type()));
        baseViewHolder.setText(R.id.tv_item_mileage_type, MileageDetailEntity.getTypeDesc(detail.getPoints_type()));
        baseViewHolder.setText(R.id.tv_item_mileage_time, DateUtils.formatDate(detail.getInsert_date(), new SimpleDateFormat("yyyy/MM/dd HH:mm:ss")));
        // Zero and positive values get an explicit plus, so 5 shows as +5 and 0 as +0. Negatives
        // already carry their minus, so -3 is shown as -3.
        if (detail.getPoints() >= 0L) {
            baseViewHolder.setText(R.id.tv_item_mileage_score, "+" + detail.getPoints());
        } else {
            baseViewHolder.setText(R.id.tv_item_mileage_score, String.valueOf(detail.getPoints()));
        }
    }
}

/*
 * Binds each points record to a history row. The icon and label are picked from the record's
 * credit type, the record time is shown as yyyy/MM/dd HH:mm:ss, and the credit is shown as a
 * signed number.
 */
package com.honeywell.greenhouse.common.module.bonuspoints;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.model.BonusPoint;
import com.honeywell.greenhouse.common.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class PointsAdapter extends BaseQuickAdapter<BonusPoint, BaseViewHolder> {
    public PointsAdapter(Context context, List<BonusPoint> points) {
        super(R.layout.common_layout_item_points, points);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BonusPoint bonusPoint) {
        baseViewHolder.setImageResource(R.id.iv_item_points, BonusPoint.getTypeDrawable(bonusPoint.getCredit_type()));
        baseViewHolder.setText(R.id.tv_item_points_type, BonusPoint.getTypeDesc(bonusPoint.getCredit_type()));
        baseViewHolder.setText(R.id.tv_item_points_time, DateUtils.formatDate(bonusPoint.getRecord_at(), new SimpleDateFormat("yyyy/MM/dd HH:mm:ss")));
        // Zero and positive credits get an explicit plus, so 5 shows +5 and 0 shows +0. Negatives
        // already carry their minus, so -3 shows -3.
        if (bonusPoint.getCredit() >= 0) {
            baseViewHolder.setText(R.id.tv_item_points_score, "+" + bonusPoint.getCredit());
        } else {
            baseViewHolder.setText(R.id.tv_item_points_score, String.valueOf(bonusPoint.getCredit()));
        }
    }
}

/*
 * Binds each AnnounceEntry in the report history list to a row showing the truck id, the report
 * time and a status badge. convert chooses the badge text, its background color and the second
 * time line from the status code. Status 3 shows the cancelled time and status 2 the handled time;
 * any other value shows the reported badge with "--" as its time.
 */
package com.honeywell.greenhouse.driver.shensi.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.honeywell.greenhouse.common.model.shensi.AnnounceEntry;
import com.honeywell.greenhouse.driver.R;

import java.text.SimpleDateFormat;
import java.util.List;

public class ReportHistoryAdapter extends BaseQuickAdapter {
    private Context context;

    public ReportHistoryAdapter(Context context, List data) {
        super(R.layout.shensi_layout_item_empty_truck_report_history, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        AnnounceEntry temp = (AnnounceEntry) o;
        SimpleDateFormat format;
        baseViewHolder.setText(R.id.tv_truck_lisence, this.context.getString(R.string.truck_lisence) + temp.getTruck_id());
        // Every timestamp is formatted as yyyy.MM.dd HH:mm. Long.valueOf boxes the value so
        // DateFormat.format accepts it as a Number, which it treats as milliseconds since the
        // epoch.
        format = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        baseViewHolder.setText(R.id.tv_report_time, this.context.getString(R.string.report_time) + format.format(Long.valueOf(temp.getAnnounced_at())));
        // Codes are checked 3 first, then 2. Any other value, including 0 or a negative, falls
        // into the last branch.
        if (3 == temp.getStatus()) {
            baseViewHolder.getView(R.id.tv_status).setBackgroundColor(Color.parseColor("#FFD0D0D0"));
            baseViewHolder.setText(R.id.tv_status, this.context.getString(R.string.has_cancel));
            baseViewHolder.setText(R.id.tv_distribution_time, this.context.getString(R.string.cancel_time) + format.format(Long.valueOf(temp.getCancelled_at())));
        } else if (2 == temp.getStatus()) {
            baseViewHolder.getView(R.id.tv_status).setBackgroundColor(Color.parseColor("#FF7EB338"));
            baseViewHolder.setText(R.id.tv_status, this.context.getString(R.string.has_distribution));
            baseViewHolder.setText(R.id.tv_distribution_time, this.context.getString(R.string.distribution_time) + format.format(Long.valueOf(temp.getHandled_at())));
        } else {
            // Each branch sets the badge color, the badge text and the time line, so a recycled
            // row never keeps the previous item's values.
            baseViewHolder.getView(R.id.tv_status).setBackgroundColor(Color.parseColor("#FFF37021"));
            baseViewHolder.setText(R.id.tv_status, this.context.getString(R.string.has_report));
            baseViewHolder.setText(R.id.tv_distribution_time, this.context.getString(R.string.distribution_time) + "--");
        }
    }
}

/*
 * One mileage ledger entry (amount, type code, reason, insert time) plus static helpers that map a
 * type code to its icon and label.
 */
package com.honeywell.greenhouse.driver.shensi.model;

import com.honeywell.greenhouse.common.utils.AppContext;
import com.honeywell.greenhouse.driver.R;

/**
 * 里程明细
 */
public class MileageDetailEntity {
    private long points;
    private int points_type; // 里程类型: 1 运单卸货完成, 按运输公里数计
    private String points_reason;
    private long insert_date;

    public long getPoints() { return points; }
    public int getPoints_type() { return points_type; }
    public String getPoints_reason() { return points_reason; }
    public long getInsert_date() { return insert_date; }

    public static int getTypeDrawable(int type) {
        switch (type) {
            // Every type, known or not, gets the shipping icon.
            case 1:
            default:
                return R.drawable.ic_points_shipping;
        }
    }

    public static String getTypeDesc(int type) {
        switch (type) {
            case 1:
                return AppContext.getContext().getString(R.string.mileage_type_transport);
            // Unknown types get an empty label, unlike the icon, which always falls back.
            default:
                return "";
        }
    }
}

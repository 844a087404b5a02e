package com.honeywell.greenhouse.driver.shensi.model;

import com.honeywell.greenhouse.common.model.BonusPoint;

/**
 * 里程明细, points_type与积分类型相同
 */
public class MileageDetailEntity {
    private long points;
    private int points_type;
    private String points_reason;
    private long insert_date;

    public long getPoints() { return points; }
    public int getPoints_type() { return points_type; }
    public String getPoints_reason() { return points_reason; }
    public long getInsert_date() { return insert_date; }

    public static int getTypeDrawable(int type) { return BonusPoint.getTypeDrawable(type); }

    public static String getTypeDesc(int type) { return BonusPoint.getTypeDesc(type); }
}

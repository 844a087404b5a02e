/*
 * Holds an int count and a long updated_at value, each exposed through a getter and setter; both
 * are zero until set.
 */
package com.honeywell.greenhouse.common.model.entity;

public class CouponSummaryEntity {

    private int total_count;
    private long updated_at;

    public CouponSummaryEntity() {
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public long getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(long updated_at) {
        this.updated_at = updated_at;
    }
}

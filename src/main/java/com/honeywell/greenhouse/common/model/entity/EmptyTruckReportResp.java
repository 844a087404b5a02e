/*
 * Pairs a long announced_at value with an int id, each read and replaced through its own getter
 * and setter; both default to zero.
 */
package com.honeywell.greenhouse.common.model.entity;

public class EmptyTruckReportResp {
    private long announced_at;

    /**
     * ID
     */
    private int id;

    public long getAnnounced_at() {
        return announced_at;
    }

    public void setAnnounced_at(long announced_at) {
        this.announced_at = announced_at;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}

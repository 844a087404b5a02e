/*
 * Carries a truck id, an integer status and three long values (announced, handled, cancelled) as
 * plain mutable properties. The longs are zero until set, and truck_id stays null until
 * setTruck_id is called.
 */
package com.honeywell.greenhouse.common.model.shensi;

public class AnnounceEntry {
    private String truck_id;
    private int status;
    private long announced_at;
    private long handled_at;
    /**
     * Nothing here links the three long values or checks their order; each setter stores its value
     * as given.
     */
    public long getHandled_at() { return this.handled_at; }
    public void setHandled_at(long value) { this.handled_at = value; }
    private long cancelled_at;
    public long getCancelled_at() { return this.cancelled_at; }
    public void setCancelled_at(long value) { this.cancelled_at = value; }

    public String getTruck_id() { return this.truck_id; }
    public void setTruck_id(String value) { this.truck_id = value; }

    public int getStatus() { return this.status; }
    public void setStatus(int value) { this.status = value; }

    public long getAnnounced_at() { return this.announced_at; }
    public void setAnnounced_at(long value) { this.announced_at = value; }
}

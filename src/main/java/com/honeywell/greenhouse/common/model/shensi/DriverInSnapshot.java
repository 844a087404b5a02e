/*
 * Serializable driver reference inside an order snapshot, holding only a package-private id.
 */
package com.honeywell.greenhouse.common.model.shensi;

import java.io.Serializable;

/**
 * 运单快照中的司机
 */
public class DriverInSnapshot implements Serializable {
    long id;

    public long getId() { return this.id; }
}

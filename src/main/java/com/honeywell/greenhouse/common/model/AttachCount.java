/*
 * Carries an attachment count, which is exposed read-only through getCount.
 */
package com.honeywell.greenhouse.common.model;

/**
 * 附件数量
 */
public class AttachCount {
    private int count;

    public int getCount() { return count; }
}

/*
 * Read-only holder of one integer count, exposed through getCount.
 */
package com.honeywell.greenhouse.driver.source.model;

/**
 * 货主的其他货源数
 */
public class OtherCount {
    private int count;

    public int getCount() { return count; }
}

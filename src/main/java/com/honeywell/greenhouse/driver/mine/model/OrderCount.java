/*
 * Response holding a single count; defaults to 0.
 */
package com.honeywell.greenhouse.driver.mine.model;

/**
 * 运输中订单数
 */
public class OrderCount {
    private int count;

    public int getCount() { return count; }
}

/*
 * Read-only holder for one int, the remaining lottery draw count.
 */
package com.honeywell.greenhouse.driver.shensi.model;

/**
 * 剩余抽奖次数
 */
public class LotteryRemainEntity {
    private int remaining_draw_times;

    public int getRemaining_draw_times() { return remaining_draw_times; }
}

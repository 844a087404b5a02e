/*
 * Holds the total and frozen wallet amounts as doubles; the withdrawable amount is left to the
 * caller to subtract.
 */
package com.honeywell.greenhouse.common.model;

/**
 * 钱包余额，可提现余额 = balance - freeze_balance
 */
public class WalletBalance {
    private double balance;
    private double freeze_balance;

    public double getBalance() { return balance; }
    public double getFreeze_balance() { return freeze_balance; }
}

/*
 * One wallet income or expense entry; getPayTypeDesc turns its numeric pay type into a localized
 * label.
 */
package com.honeywell.greenhouse.common.model;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.utils.AppContext;

/**
 * 钱包收支记录
 */
public class WalletHistoryInfo {
    public static final int DEPOSIT = 1;        // 缴纳保证金
    public static final int RETURN_DEPOSIT = 2; // 退还保证金

    private String avatar_url = "";
    private String name = "";
    private int pay_type;
    private double pay_amount;
    private long pay_at;

    public String getAvatar_url() { return avatar_url; }
    public String getName() { return name; }
    public int getPay_type() { return pay_type; }
    public double getPay_amount() { return pay_amount; }
    public long getPay_at() { return pay_at; }

    /**
     * Picks a string resource by pay_type: 1 gives the deposit label, 2 the deposit refund, 4 the
     * freight income label, and every other code, including 0 or 3, falls through to the
     * withdrawal title.
     */
    public String getPayTypeDesc() {
        int res = pay_type == DEPOSIT ? R.string.payment_deposit
                : pay_type == RETURN_DEPOSIT ? R.string.payment_return_deposit : pay_type == 4 ? R.string.my_order_freight : R.string.mine_withdraw_title; // 4 运费收入, 其他为提现
        return AppContext.getContext().getString(res);
    }
}

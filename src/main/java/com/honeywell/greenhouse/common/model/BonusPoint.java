/*
 * Personal credit record with amount, record time and type code, plus static lookups that turn a
 * type code into an icon resource or a description string. Both lookups cover codes 1 to 14 but
 * treat other codes differently: the icon falls back to ic_points_sign, and the description falls
 * back to an empty string.
 */
package com.honeywell.greenhouse.common.model;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.utils.AppContext;

/**
 * 个人积分记录
 */
public class BonusPoint {
    private int credit;//积分数
    private long record_at;//积分记录时间
    private int credit_type;//积分类型

    public int getCredit() {
        return credit;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public long getRecord_at() {
        return record_at;
    }

    public void setRecord_at(long record_at) {
        this.record_at = record_at;
    }

    public int getCredit_type() {
        return credit_type;
    }

    public void setCredit_type(int credit_type) {
        this.credit_type = credit_type;
    }

    /**
     * Codes 1 to 8 and 10 each have their own icon, while 9 and 11 to 14 all share
     * ic_points_shopping.
     */
    public static int getTypeDrawable(int typeVal){
        int drawableId;
        switch (typeVal){
            case 1:
                drawableId = R.drawable.ic_points_sign;
                break;
            case 2:
                drawableId = R.drawable.ic_points_login;
                break;
            case 3:
                drawableId = R.drawable.ic_points_approved;
                break;
            case 4:
                drawableId = R.drawable.ic_points_reading;
                break;
            case 5:
                drawableId = R.drawable.ic_points_shipping;
                break;
            case 6:
                drawableId = R.drawable.ic_points_pick;
                break;
            case 7:
                drawableId = R.drawable.ic_points_evaluation;
                break;
            case 8:
                drawableId = R.drawable.ic_points_sharing;
                break;
            case 9:
                drawableId = R.drawable.ic_points_shopping;
                break;
            case 10:
                drawableId = R.drawable.ic_points_card;
                break;
            case 11:
                drawableId = R.drawable.ic_points_shopping;
                break;
            case 12:
                drawableId = R.drawable.ic_points_shopping;
                break;
            case 13:
                drawableId = R.drawable.ic_points_shopping;
                break;
            case 14:
                drawableId = R.drawable.ic_points_shopping;;
                break;
            default:
                // Any other code, including 0 and negatives, gets the same icon as code 1, so a
                // drawable id is always returned.
                drawableId = R.drawable.ic_points_sign;
                break;
        }
        return drawableId;
    }

    /**
     * Each code from 1 to 14 reads its own string resource through AppContext at each call rather
     * than caching it.
     */
    public static String getTypeDesc(int typeVal){
        String type = "";
        switch (typeVal){
            case 1:
                type = AppContext.getContext().getString(R.string.points_type_sign_in);
                break;
            case 2:
                type = AppContext.getContext().getString(R.string.points_type_login);
                break;
            case 3:
                type = AppContext.getContext().getString(R.string.points_type_verify);
                break;
            case 4:
                type = AppContext.getContext().getString(R.string.points_type_read_msg);
                break;
            case 5:
                type = AppContext.getContext().getString(R.string.points_type_send_cargo);
                break;
            case 6:
                type = AppContext.getContext().getString(R.string.points_type_pick_order);
                break;
            case 7:
                type = AppContext.getContext().getString(R.string.points_type_evaluate);
                break;
            case 8:
                type = AppContext.getContext().getString(R.string.points_type_share);
                break;
            case 9:
                type = AppContext.getContext().getString(R.string.points_type_exchange);
                break;
            case 10:
                type = AppContext.getContext().getString(R.string.points_type_present);
                break;
            case 11:
                type = AppContext.getContext().getString(R.string.points_type_store_exchange);
                break;
            case 12:
                type = AppContext.getContext().getString(R.string.points_type_return);
                break;
            case 13:
                type = AppContext.getContext().getString(R.string.points_type_lottery);
                break;
            case 14:
                type = AppContext.getContext().getString(R.string.points_type_award);
                break;
            default:
                // Unknown codes leave type as the empty string, so callers get "" and never null.
                break;
        }
        return type;
    }

}

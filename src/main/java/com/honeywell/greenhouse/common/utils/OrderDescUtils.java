/*
 * Turns the integer codes stored on orders into display text and builds slash-separated summaries
 * of an order's cargo and truck needs. Each lookup scans an enum's constants for the first
 * matching code and returns an empty string when none matches. getTruckTypeValue goes the other
 * way and falls back to 0. buildCargoDesc and buildTruckSpec read an IOrderInfo, format numbers
 * with MoneyFormatter and take unit labels from string resources through AppContext. At the end
 * they collapse doubled slashes left where an optional part was skipped.
 */
package com.honeywell.greenhouse.common.utils;

import android.text.TextUtils;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.model.BizTypeEnum;
import com.honeywell.greenhouse.common.model.IOrderInfo;
import com.honeywell.greenhouse.common.model.LoadType;
import com.honeywell.greenhouse.common.model.MakeInvoiceTypeEnum;
import com.honeywell.greenhouse.common.model.SettlementTypeEnum;
import com.honeywell.greenhouse.common.model.TruckClassificationEnum;
import com.honeywell.greenhouse.common.model.TruckLicensePlateTypeEnum;
import com.honeywell.greenhouse.common.model.TruckType;

public final class OrderDescUtils {


    // 获取货物类型描述
    public static String getLoadTypeDesc(int val){
        // Linear scan in declaration order, so if two constants share a value, the first one
        // declared wins.
        for (LoadType type : LoadType.values()) {
            if (type.getValue() == val) {
                return type.getDesc();
            }
        }

        // No match gives empty text rather than null, so callers can append the result directly.
        return "";
    }

    // 获取车厢类型值
    public static int getTruckTypeValue(String desc){
        // 0 is the result when no constant's description equals desc; a null desc matches nothing,
        // because equals on the constant's text returns false for null.
        int val = 0;
        for (TruckType type : TruckType.values()) {
            if (type.getDesc().equals(desc)) {
                return type.getValue();
            }
        }

        return val;
    }

    // 获取车厢类型描述
    public static String getTruckTypeDesc(int val){
        // Same scan as getLoadTypeDesc, applied to truck types; unknown values give empty text.
        for (TruckType type : TruckType.values()) {
            if (type.getValue() == val) {
                return type.getDesc();
            }
        }

        return "";
    }
    /**
     * Builds "cargo type/weight+ton/volume+cube/length1/length2/length3+meter/truck type",
     * dropping an empty cargo type and a zero weight, volume, length 2 or length 3. The first
     * length is always written, even when it is 0. With an empty cargo type and zero weight and
     * volume, nothing precedes the "/" added before length 1, so the text starts with a slash.
     */
    public static String buildCargoDesc(IOrderInfo orderInfo){

        StringBuilder builder = new StringBuilder("");
        if (!TextUtils.isEmpty(orderInfo.getCargo_type())){
            builder.append(orderInfo.getCargo_type());
        }
        // The separator is added only after a non-empty cargo type, so weight never gets a slash
        // of its own.
        if (builder.length() > 0){
            builder.append("/");
        }
        if(orderInfo.getCargo_weight() != 0){
            builder.append(MoneyFormatter.format(MoneyFormatter.format(orderInfo.getCargo_weight()))).append(AppContext.getContext().getString(R.string.common_ton));
        }
        if(orderInfo.getCargo_volume() != 0){
            builder.append("/").append(MoneyFormatter.format(MoneyFormatter.format(orderInfo.getCargo_volume()))).append(AppContext.getContext().getString(R.string.common_cube));
        }
        // The first length is written unconditionally and has no non-zero check, unlike lengths 2
        // and 3.
        builder.append("/").append(MoneyFormatter.format(String.valueOf(orderInfo.getTruck_length_1())));
        if(orderInfo.getTruck_length_2() != 0){
            builder.append("/").append(MoneyFormatter.format(String.valueOf(orderInfo.getTruck_length_2())));
        }
        if(orderInfo.getTruck_length_3() != 0){
            builder.append("/").append(MoneyFormatter.format(String.valueOf(orderInfo.getTruck_length_3())));
        }
        builder.append(AppContext.getContext().getString(R.string.common_meter));
        // For the NONE code, the common_truck_type label is written before NONE's own description;
        // any other code shows its description alone.
        if (orderInfo.getTruck_type() == TruckType.NONE.getValue()){
            builder.append("/").append(AppContext.getContext().getString(R.string.common_truck_type)).append(getTruckTypeDesc(orderInfo.getTruck_type()));
        } else {
            builder.append("/").append(getTruckTypeDesc(orderInfo.getTruck_type()));
        }


        // replaceAll treats "//" as a regex and joins doubled separators. Example: cargo type
        // "Steel" with weight 0 and volume 5 gives "Steel/" + "/5…", which becomes "Steel/5…".
        return builder.toString().replaceAll("//", "/");
    }


    /**
     * Returns null instead of text when no length is given and the truck type lies within the
     * NONE..OTHER value range. That test depends on the numeric order of those two constants'
     * values. Zero lengths with a code outside that range still produce text. Otherwise the result
     * is the same lengths-and-type tail that buildCargoDesc writes.
     */
    public static String buildTruckSpec(IOrderInfo orderInfo){

        // 长度和车型都未指定
        if (orderInfo.getTruck_length_1() == 0 &&
                orderInfo.getTruck_length_2() == 0 &&
                orderInfo.getTruck_length_3() == 0 &&
                (orderInfo.getTruck_type() >= TruckType.NONE.getValue() && orderInfo.getTruck_type() <= TruckType.OTHER.getValue())){
            // Callers must handle null here, not an empty string.
            return null;
        }

        StringBuilder builder = new StringBuilder("");

        // As in buildCargoDesc, length 1 is always written; only lengths 2 and 3 are skipped when
        // zero.
        builder.append(MoneyFormatter.format(String.valueOf(orderInfo.getTruck_length_1())));
        if(orderInfo.getTruck_length_2() != 0){
            builder.append("/").append(MoneyFormatter.format(String.valueOf(orderInfo.getTruck_length_2())));
        }
        if(orderInfo.getTruck_length_3() != 0){
            builder.append("/").append(MoneyFormatter.format(String.valueOf(orderInfo.getTruck_length_3())));
        }
        builder.append(AppContext.getContext().getString(R.string.common_meter));
        if (orderInfo.getTruck_type() == TruckType.NONE.getValue()){
            builder.append("/").append(AppContext.getContext().getString(R.string.common_truck_type)).append(getTruckTypeDesc(orderInfo.getTruck_type()));
        } else {
            builder.append("/").append(getTruckTypeDesc(orderInfo.getTruck_type()));
        }

        // Joins doubled slashes, for example when the truck type description is empty.
        return builder.toString().replaceAll("//", "/");

    }

    /**
     * Classification, plate, invoice, business and settlement lookups below all use the same
     * first-match scan with an empty-string fallback.
     */
    public static String getClassificationDesc(int val){
        for (TruckClassificationEnum type : TruckClassificationEnum.values()) {
            if (type.getValue() == val) {
                return type.getDesc();
            }
        }

        return "";
    }

    public static String getLicensePlateTypeDesc(int val){
        for (TruckLicensePlateTypeEnum type : TruckLicensePlateTypeEnum.values()) {
            if (type.getValue() == val) {
                return type.getDesc();
            }
        }

        return "";
    }

    public static String getInvoiceTypeDesc(int val){
        for (MakeInvoiceTypeEnum type : MakeInvoiceTypeEnum.values()) {
            if (type.getValue() == val) {
                return type.getDesc();
            }
        }

        return "";
    }

    public static String getBizTypeDesc(int val){
        for (BizTypeEnum type : BizTypeEnum.values()) {
            if (type.getValue() == val) {
                return type.getDesc();
            }
        }

        return "";
    }

    /**
     * Settlement codes with no matching constant show as empty text.
     */
    public static String getSettlementTypeDesc(int val){
        for (SettlementTypeEnum type : SettlementTypeEnum.values()) {
            if (type.getValue() == val) {
                return type.getDesc();
            }
        }

        return "";
    }

}

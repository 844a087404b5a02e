/*
 * Maps each load and unload combination to an integer code from 1 to 6 and a label from string
 * resources. Each label is fetched once through AppContext when the enum class initializes, so
 * AppContext must be ready before any constant is touched, and desc keeps the text of the locale
 * active at that moment.
 */
package com.honeywell.greenhouse.common.model;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.utils.AppContext;

public enum LoadType {
    ONE_LOAD_ONE_UNLOAD(1, AppContext.getInstance().getString(R.string.load_one_one)),
    ONE_LOAD_TWO_UNLOAD(2, AppContext.getInstance().getString(R.string.load_one_two)),
    ONE_LOAD_MORE_UNLOAD(3, AppContext.getInstance().getString(R.string.load_one_duo)),
    TWO_LOAD_ONE_UNLOAD(4, AppContext.getInstance().getString(R.string.load_two_one)),
    TWO_LOAD_TWO_UNLOAD(5, AppContext.getInstance().getString(R.string.load_two_two)),
    MORE_LOAD_MORE_UNLOAD(6, AppContext.getInstance().getString(R.string.load_two_duo));

    LoadType(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    private int value;
    private String desc;

    public final int getValue() {
        return value;
    }

    public final String getDesc() {
        return desc;
    }
}

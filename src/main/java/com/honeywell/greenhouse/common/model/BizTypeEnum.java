package com.honeywell.greenhouse.common.model;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.utils.AppContext;

/**
 * Business types, each pairing a numeric code with a description read from string resources. The
 * descriptions are looked up through AppContext when the enum class is first initialized, so the
 * context must be available before any constant is used, and each text stays fixed as it was read
 * then.
 */
public enum BizTypeEnum {
    /**
     * 其他
     */
    BIZ_TYPE_OTHER(0, AppContext.getContext().getString(R.string.biz_type_other)),
    BIZ_TYPE_LINE(1, AppContext.getContext().getString(R.string.biz_type_line)),
    BIZ_TYPE_CITY(2, AppContext.getContext().getString(R.string.biz_type_city)),
    BIZ_TYPE_COUNTRYSIDE(3, AppContext.getContext().getString(R.string.biz_type_countryside)),
    /**
     * 容器
     */
    BIZ_TYPE_CONTAINER(4, AppContext.getContext().getString(R.string.biz_type_container));

    private int value;
    private String desc;

    BizTypeEnum(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public final int getValue() {
        return this.value;
    }

    public final String getDesc() {
        return this.desc;
    }

}

/*
 * Company choice shown as a picker row while searching during verification.
 */
package com.honeywell.greenhouse.common.model.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * 公司（认证时搜索选择），id 为 -1 表示空占位
 */
public class CompanyEntity implements IPickerViewData {
    private long id;
    private String name = "";

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }

    @Override
    public String getPickerViewText() {
        // A negative id marks a placeholder row, which shows as a blank entry; for example id -1
        // yields "".
        return id < 0 ? "" : name;
    }
}

/*
 * Base for items in an A-Z index list. A subclass supplies the text to index, and the tag set
 * through setBaseIndexTag is returned as the item's suspension tag.
 */
package com.honeywell.greenhouse.common.ui.indexBar.bean;

/**
 * 索引栏（A-Z）列表项基类
 */
public abstract class IndexBarBaseBean {
    private String baseIndexTag; // 所属索引
    /**
     * Defaults to true and is protected, so subclasses can change it.
     */
    protected boolean isShouSuspension = true; // 是否显示悬停标题

    public void setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
    }

    // 用于生成拼音索引的文字
    public abstract String getTarget();

    public boolean isNeedToPinyin() {
        return true;
    }

    public String getSuspensionTag() {
        return baseIndexTag;
    }
}

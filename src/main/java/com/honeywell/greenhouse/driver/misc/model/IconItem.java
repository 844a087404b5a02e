/*
 * Holds the display data for one menu entry on the "mine" screen: an icon resource id, a name, an
 * optional label with a title and content, a red-dot flag, and a type code drawn from the
 * ICON_ITEM_TYPE constants so that entries can be told apart. It is a plain mutable bean with no
 * validation. The two constructors differ only in which fields they fill at creation.
 */
package com.honeywell.greenhouse.driver.misc.model;

/**
 * 我的 界面 单个菜单项实体类
 */
public class IconItem {
    /**
     * 图标对应的资源文件
     */
    private int iconId;

    /**
     * 名称
     */
    private String name;

    /**
     * 是否显示标签
     */
    private boolean isLabelVisible;

    /**
     * 标签 title
     */
    private String mTextTitle;

    /**
     * 标签 内容
     */
    private String mTextContent;
    /**
     * 是否显示红点标记，默认不显示
     */
    private boolean isShowRedDot;

    /**
     * 未定义item类型
     */
    public static final int ICON_ITEM_TYPE_UNDEFINED = 0;

    /**
     * 设置
     */
    public static final int ICON_ITEM_TYPE_SETTINGS = 1;

    /**
     * 分享
     */
    public static final int ICON_ITEM_TYPE_SHARE = 2;

    /**
     * 商店
     */
    public static final int ICON_ITEM_TYPE_STORE = 3;

    /**
     * 我的钱包
     */
    public static final int ICON_ITEM_TYPE_WALLET = 4;
    /**
     * 优惠券
     */
    public static final int ICON_ITEM_TYPE_COUPON = 5;

    /**
     * 积分
     */
    public static final int ICON_ITEM_TYPE_CREDIT_POINT = 6;
    /**
     * 我的运单
     */
    public static final int ICON_ITEM_TYPE_MY_TRANS_ORDER = 7;
    /**
     * 我的里程
     */
    public static final int ICON_ITEM_TYPE_MILEAGE = 8;
    /**
     * 车辆管理
     */
    public static final int ICON_ITEM_TYPE_TRUCK_MANAGEMENT = 9;
    /**
     * pm_contact 我的业务经理
     */
    public static final int ICON_ITEM_TYPE_PM_CONTACT = 10;
    /**
     * 我的抽奖
     */
    public static final int ICON_ITEM_TYPE_MY_LOTTERY = 11;
    /**
     * 索要补偿
     */
    public static final int ICON_ITEM_TYPE_ASK_COMPENSATE = 12;

    /**
     * item的类型
     */
    private int mType;


    /**
     * Builds a plain item with the label and red dot hidden and the type set to
     * ICON_ITEM_TYPE_UNDEFINED. mTextTitle and mTextContent are left null here until their setters
     * are called.
     */
    public IconItem(int iconId, String name) {
        this.iconId = iconId;
        this.name = name;
        isLabelVisible = false;
        isShowRedDot = false;
        mType = ICON_ITEM_TYPE_UNDEFINED;
    }

    /**
     * Sets every field at once. mType is stored exactly as given, so a value outside 0 to 12 is
     * accepted and simply matches none of the type constants.
     */
    public IconItem(int iconId, String name, boolean isLabelVisible, String mTextTitle, String mTextContent, boolean isShowRedDot, int mType) {
        this.iconId = iconId;
        this.name = name;
        this.isLabelVisible = isLabelVisible;
        this.mTextTitle = mTextTitle;
        this.mTextContent = mTextContent;
        this.isShowRedDot = isShowRedDot;
        this.mType = mType;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isLabelVisible() {
        return isLabelVisible;
    }

    public void setLabelVisible(boolean labelVisible) {
        isLabelVisible = labelVisible;
    }

    public String getmTextTitle() {
        return mTextTitle;
    }

    public void setmTextTitle(String mTextTitle) {
        this.mTextTitle = mTextTitle;
    }

    public String getmTextContent() {
        return mTextContent;
    }

    public void setmTextContent(String mTextContent) {
        this.mTextContent = mTextContent;
    }

    public boolean isShowRedDot() {
        return isShowRedDot;
    }

    public void setShowRedDot(boolean showRedDot) {
        isShowRedDot = showRedDot;
    }

    /**
     * Returns the type code, which stays ICON_ITEM_TYPE_UNDEFINED (0) for items built with the
     * two-argument constructor unless setmType changes it.
     */
    public int getmType() {
        return mType;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }
}

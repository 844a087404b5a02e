package com.honeywell.greenhouse.common.base;

/**
 * 功能描述：View基类
 */
public interface BaseView {
    /**
     * 显示底层提示
     *
     * @param msg
     */
    void showToast(String msg);

    /**
     * 显示加载提示框
     */
    void showLoading(String message);

    /**
     * 隐藏加载提示框
     */
    void hideLoading();
}

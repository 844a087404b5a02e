package com.honeywell.greenhouse.common.base;

import java.util.List;

/**
 * 功能描述：契约接口
 */
public interface Contract {

    /**
     * 回调接口
     */
    interface Callback {
        /**
         * 回调方法
         * @param response
         */
        void onResult(Object response);
    }

    /**
     * 列表View接口
     * @param <T>
     */
    interface ListCallback<T> extends BaseView {
        /**
         * 显示列表
         *
         * @param list
         */
        void showList(List<T> list);

        /**
         * 设置刷新状态
         *
         * @param isRefreshing
         */
        void setRefreshing2(boolean isRefreshing);
    }
}

/*
 * Base for list screens: a subclass supplies the adapter, the refresh layout and requestParams,
 * and the presenter fetches the list for those params. Results come back through the ListCallback
 * methods, where showList fills the adapter and setRefreshing2 closes the pull-to-refresh spinner.
 */
package com.honeywell.greenhouse.common.base;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 功能描述：列表Activity基类, 由presenter按requestParams加载列表
 */
public abstract class ListActivity<T, P extends ListPresenter> extends ToolbarBaseActivity<P> implements Contract.ListCallback<T> {
    /**
     * Must be assigned by the subclass before the first showList call.
     */
    protected BaseQuickAdapter<T, BaseViewHolder> adapter;
    protected Object requestParams;
    protected String previousActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the starting intent has no such extra.
        previousActivity = getIntent().getStringExtra("previousActivity");
    }

    protected abstract SwipeRefreshLayout getRefreshLayout();

    protected void loadMore() {
        // Passes the same requestParams object on each call; the list that comes back arrives
        // through showList.
        presenter.onResult(requestParams);
    }

    @Override
    public void showList(List<T> list) {
        // setNewData replaces the whole list rather than appending, e.g. a later result of 10
        // items replaces the earlier 10.
        adapter.setNewData(list);
    }

    /**
     * 加载结束, 收起下拉刷新
     */
    @Override
    public void setRefreshing2(boolean isRefreshing) {
        getRefreshLayout().setRefreshing(false);
    }
}

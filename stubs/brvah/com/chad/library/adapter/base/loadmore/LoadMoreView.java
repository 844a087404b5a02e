// Stand-in for BaseRecyclerViewAdapterHelper 2.x com.chad.library.adapter.base.loadmore.LoadMoreView
package com.chad.library.adapter.base.loadmore;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class LoadMoreView {
    public static final int STATUS_DEFAULT = 1, STATUS_LOADING = 2, STATUS_FAIL = 3, STATUS_END = 4;
    public int status = STATUS_DEFAULT;
    public boolean endGone;

    /**
     * Only stored; this stub never reads it, whereas the library uses it to hide the end footer.
     */
    public void setLoadMoreEndGone(boolean gone) {
        endGone = gone;
    }

    public void convert(BaseViewHolder holder) {
        show(holder, getLoadingViewId(), STATUS_LOADING);
        show(holder, getLoadFailViewId(), STATUS_FAIL);
        show(holder, getLoadEndViewId(), STATUS_END);
    }

    private void show(BaseViewHolder holder, int id, int s) {
        if (id != 0) holder.getView(id).setVisibility(status == s ? View.VISIBLE : View.GONE);
    }

    public abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getLoadFailViewId();

    protected abstract int getLoadEndViewId();
}

/*
 * Supplies the layout and the ids of its loading, load-failed and load-end views to the adapter
 * library's load-more footer, which switches between those views as paging state changes.
 */
package com.honeywell.greenhouse.common.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.honeywell.greenhouse.common.R;

public final class DefaultLoadMoreView extends LoadMoreView {

    public final int getLayoutId() {
        return R.layout.common_layout_default_loading;
    }

    protected final int getLoadingViewId() {
        return R.id.ll_loading_more;
    }

    protected final int getLoadFailViewId() {
        return R.id.fl_loading_failed;
    }

    protected final int getLoadEndViewId() {
        return R.id.fl_loading_end;
    }
}

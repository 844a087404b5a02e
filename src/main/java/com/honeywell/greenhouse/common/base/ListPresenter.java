/*
 * Abstract presenter for list screens with paging state: pageSize defaults to 10 and pageIndex
 * starts at 0, and concrete subclasses must implement Contract.Callback.onResult.
 */
package com.honeywell.greenhouse.common.base;

import android.content.Context;

public abstract class ListPresenter<M, V extends Contract.ListCallback> extends BasePresenter<M, V> implements Contract.Callback {
    public int pageSize = 10;
    protected int pageIndex = 0;

    public ListPresenter() {
    }

    public ListPresenter(Context context, V view) {
        super(context, view);
    }
}

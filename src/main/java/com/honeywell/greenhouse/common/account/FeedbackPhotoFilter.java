/*
 * Predicate that keeps only PhotoInfo items whose item type is 0. The presenter field is stored
 * but not read by test.
 */
package com.honeywell.greenhouse.common.account;

import com.honeywell.greenhouse.common.model.PhotoInfo;

import io.reactivex.functions.Predicate;

/**
 * RxJava Process
 *
 *
 */

public final class FeedbackPhotoFilter implements Predicate {

    final FeedbackPresenter presenter;

    /**
     * 构造方法
     *
     * @param presenter Presenter
     */
    public FeedbackPhotoFilter(FeedbackPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean test(Object o) throws Exception {
        return ((PhotoInfo) o).getItemType() == 0;
    }
}

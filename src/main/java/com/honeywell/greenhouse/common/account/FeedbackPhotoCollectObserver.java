/*
 * Collects uploaded photo URLs for a feedback submission, then submits it. Each emitted value is
 * cast to String and added to the supplied list. On completion, the content and collected URLs are
 * uploaded with FeedbackSubmitCallback. On error, the view shows the message and hides loading,
 * and the presenter's temp directory is deleted.
 */
package com.honeywell.greenhouse.common.account;

import com.honeywell.greenhouse.common.component.http.RetrofitHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * RxJava Observer
 *
 *
 */

public final class FeedbackPhotoCollectObserver implements Observer {

    final FeedbackPresenter presenter;

    final List urls;
    final String content;

    /**
     * 构造方法
     *
     * @param presenter Presenter
     * @param urls      图片url
     * @param content   意见反馈内容
     */
    public FeedbackPhotoCollectObserver(FeedbackPresenter presenter, List urls, String content) {
        this.presenter = presenter;

        this.urls = urls;
        this.content = content;
    }

    @Override
    public void onSubscribe(Disposable s) {

    }

    @Override
    public void onNext(Object msg) {
        String url = (String) msg;

        // The list is the one passed to the constructor, so the caller's list is filled in place.
        urls.add(url);
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.showToast(e.getMessage());
        presenter.view.hideLoading();

        FeedbackPresenter.deleteTempDir(presenter);
    }

    /**
     * Runs only after the source completes, so the upload sends every URL collected.
     */
    @Override
    public void onComplete() {
        FeedbackSubmitCallback callback = new FeedbackSubmitCallback(presenter);
        RetrofitHelper.getInstance().uploadFeedback(content, urls, callback);
        presenter.addSubscription(callback);
    }
}

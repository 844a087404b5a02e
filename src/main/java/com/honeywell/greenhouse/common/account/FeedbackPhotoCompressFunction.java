/*
 * Maps each photo entry to a file name by saving its url into the presenter's temp directory with
 * BitmapUtils.saveToDir.
 */
package com.honeywell.greenhouse.common.account;

import android.text.TextUtils;

import com.honeywell.greenhouse.common.model.PhotoInfo;
import com.honeywell.greenhouse.common.utils.BitmapUtils;

import io.reactivex.functions.Function;

/**
 * RxJava Process
 *
 *
 */

public final class FeedbackPhotoCompressFunction implements Function {

    final FeedbackPresenter presenter;

    /**
     * 构造方法
     *
     * @param presenter Presenter
     */
    public FeedbackPhotoCompressFunction(FeedbackPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public String apply(Object o) throws Exception {
        PhotoInfo photoInfo = (PhotoInfo) o;

        String fileName = BitmapUtils.saveToDir(photoInfo.url, presenter.tempDir);

        // An empty or null result throws, which ends the RxJava stream with an error instead of
        // passing an empty name downstream.
        if (!TextUtils.isEmpty(fileName)) {
            return fileName;
        }
        else {
            throw new Exception("图片错误");
        }
    }
}

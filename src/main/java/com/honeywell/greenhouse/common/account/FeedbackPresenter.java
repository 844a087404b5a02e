/*
 * Holds the temp directory used while feedback photos are saved and uploaded. It also exposes a
 * static helper, which the feedback observers call to delete that directory after success or
 * failure.
 */
package com.honeywell.greenhouse.common.account;

import android.content.Context;

import com.honeywell.greenhouse.common.mvp.contract.DeviceContract;
import com.honeywell.greenhouse.common.base.BasePresenter;
import com.honeywell.greenhouse.common.utils.FileUtils;
import com.honeywell.greenhouse.common.utils.StorageUtils;

/**
 * 意见反馈Presenter
 *
 *
 */

public final class FeedbackPresenter extends BasePresenter<Object, DeviceContract.DeviceView> {

    /**
     * 意见反馈图片暂存目录
     */
    String tempDir;

    /**
     * 删除意见反馈图片暂存目录
     *
     * @param presenter Presenter
     */
    static void deleteTempDir(FeedbackPresenter presenter) {
        FileUtils.deleteDir(presenter.tempDir);
    }

    /**
     * 构造方法
     *
     * @param context      Activity Context
     * @param view         View
     */
    public FeedbackPresenter(Context context, DeviceContract.DeviceView view) {
        super(context, view);
        // Resolved once at construction and not reassigned by the shown code, so every
        // deleteTempDir call targets this same path.
        tempDir = StorageUtils.getStoragePath("temp");

    }
}

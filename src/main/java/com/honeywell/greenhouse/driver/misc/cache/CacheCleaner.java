/*
 * Two static overloads delete whole directories through FileUtils.deleteDir: one takes the app's
 * own cache directory from a Context, and the other takes the "temp" path from StorageUtils.
 */
package com.honeywell.greenhouse.driver.misc.cache;

import android.content.Context;

import com.honeywell.greenhouse.common.utils.FileUtils;
import com.honeywell.greenhouse.common.utils.StorageUtils;

/**
 * 退出登录时清除缓存
 */
public final class CacheCleaner {

    /** 应用缓存目录 */
    public static void clear(Context context) {
        FileUtils.deleteDir(context.getCacheDir().getAbsolutePath());
    }

    /** 压缩上传图片的临时目录 */
    public static void clear() {
        FileUtils.deleteDir(StorageUtils.getStoragePath("temp"));
    }
}

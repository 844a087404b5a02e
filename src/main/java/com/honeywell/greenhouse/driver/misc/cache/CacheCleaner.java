package com.honeywell.greenhouse.driver.misc.cache;

import android.content.Context;

import com.honeywell.greenhouse.common.utils.FileUtils3;
import com.honeywell.greenhouse.common.utils.StorageUtils;

/**
 * 退出登录时清除缓存
 */
public final class CacheCleaner {

    /** 应用缓存目录 */
    public static void clear(Context context) {
        FileUtils3.deleteDir(context.getCacheDir().getAbsolutePath());
    }

    /** 压缩上传图片的临时目录 */
    public static void clear() {
        FileUtils3.deleteDir(StorageUtils.getStoragePath("temp"));
    }
}

/*
 * Picks a writable directory: the app-specific external files directory (the prefix subdirectory,
 * or the root when prefix is null) when external storage is mounted and that directory is
 * available. Otherwise it uses the internal files directory.
 */
package com.honeywell.greenhouse.common.utils;

import android.os.Environment;
import android.support.annotation.Nullable;

public final class StorageUtils {

    public static String getStoragePath(@Nullable String prefix){

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            // getExternalFilesDir can return null even while storage is mounted, so it is checked
            // before use.
            if (AppContext.getContext().getExternalFilesDir(prefix) != null){
                return AppContext.getContext().getExternalFilesDir(prefix).getAbsolutePath();
            }
        }

        return AppContext.getContext().getFilesDir().getAbsolutePath();

    }


}

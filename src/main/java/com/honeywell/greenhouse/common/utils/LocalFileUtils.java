/*
 * Thin wrapper that passes existence checks to FileUtils.exists unchanged.
 */
package com.honeywell.greenhouse.common.utils;

public final class LocalFileUtils {

    public static boolean exists(String path) {
        return FileUtils.exists(path);
    }
}

package com.honeywell.greenhouse.common.utils;

public final class FileUtils {

    public static void deleteDir(String path) {
        FileUtils3.deleteDir(path);
    }
}

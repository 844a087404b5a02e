package com.honeywell.greenhouse.common.utils;

import java.io.File;
import java.io.IOException;

/**
 * 文件工具类
 */
public final class FileUtils {

    public static boolean exists(String path) {
        return new File(path).exists();
    }

    /**
     * 创建文件(含上级目录)
     */
    public static boolean createFile(File file) {
        file.getParentFile().mkdirs();
        try {
            return file.exists() || file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 删除文件或目录(含其中所有文件)
     */
    public static void deleteDir(String path) {
        File file = new File(path);
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child.getPath());
            }
        }
        file.delete();
    }

    public static void deleteFile(String path) {
        deleteDir(path);
    }
}

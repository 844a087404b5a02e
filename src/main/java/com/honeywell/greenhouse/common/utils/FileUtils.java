/*
 * Static file helpers built on java.io: existence checks, recursive deletion, and UTF-8 text or
 * byte reads and writes. Every read and write passes through one private copy loop. I/O failures
 * come back as false or null instead of exceptions, and copy closes both streams it receives.
 */
package com.honeywell.greenhouse.common.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * 文件工具类
 * 文件读写
 */
public final class FileUtils {

    public static boolean exists(String path) {
        return new File(path).exists();
    }

    /**
     * 创建文件(含上级目录)
     */
    public static boolean createFile(File file) {
        // getParentFile is null for a bare file name, so the path must include a directory.
        file.getParentFile().mkdirs();
        try {
            // A file that already exists counts as success.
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
        // listFiles returns null for a plain file or a missing path, which ends the recursion.
        // Children are removed first because a non-empty directory cannot be deleted.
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

    public static String readFile(String path) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            copy(new FileInputStream(path), out);
        } catch (IOException e) {
            return null;
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    public static boolean writeFile(String path, String content) {
        return writeFile(new File(path), content.getBytes(StandardCharsets.UTF_8));
    }

    public static boolean writeFile(File file, byte[] bytes) {
        return bytes != null && writeFile(file.getPath(), new ByteArrayInputStream(bytes));
    }

    public static boolean writeFile(String path, InputStream in) {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try {
            copy(in, new FileOutputStream(file));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        // try-with-resources closes both streams even when a read or write throws.
        try (InputStream is = in; OutputStream os = out) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = is.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
        }
    }
}

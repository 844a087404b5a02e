/*
 * Decodes images scaled down by a power-of-two sample size and saves a compressed JPEG copy into a
 * given directory; the alias methods delegate to these two.
 */
package com.honeywell.greenhouse.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片解码与压缩
 */
public final class BitmapUtils {

    /**
     * 按目标尺寸采样解码
     */
    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass only reads the image size into outWidth and outHeight, without
        // allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Doubles the sample size while halving once more would still meet both requested sizes,
        // so the result is not smaller than requested. Example: a 4000x3000 image with 1280x1280
        // gives 2000 and 1500, both at least 1280, so the size becomes 2. Then 1000 fails, so
        // decoding runs at about 2000x1500.
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap decodeFile(String path, int reqWidth, int reqHeight) {
        return decodeSampledBitmap(path, reqWidth, reqHeight);
    }

    /**
     * 压缩图片为JPEG, 以原文件名保存到目录dir
     *
     * @return 压缩后的文件路径, 失败时为空串
     */
    public static String compressImage(String path, String dir) {
        // A null bitmap means the file could not be decoded; an empty string signals that failure
        // to the caller.
        Bitmap bitmap = decodeSampledBitmap(path, 1280, 1280);
        if (bitmap == null) {
            return "";
        }
        // The result of mkdirs is not checked; if the directory cannot be created,
        // FileOutputStream throws an IOException and an empty string is returned.
        new File(dir).mkdirs();
        // 保持原文件名, 上传后按文件名找回fid
        String target = new File(dir, new File(path).getName()).getPath();
        try (OutputStream out = new FileOutputStream(target)) {
            // Always writes JPEG at quality 80 of 100, whatever the source format or the extension
            // of the kept name.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return target;
        } catch (IOException e) {
            return "";
        }
    }

    public static String compress(String path, String dir) {
        return compressImage(path, dir);
    }

    public static String saveToDir(String path, String dir) {
        return compressImage(path, dir);
    }
}

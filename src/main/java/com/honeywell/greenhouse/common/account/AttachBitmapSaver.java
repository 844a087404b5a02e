/*
 * Writes a bitmap to a file as the body of an RxJava Observable. When subscribed, it encodes the
 * bitmap as JPEG and emits the Boolean result of FileUtils.writeFile. The presenter is kept as a
 * field, but subscribe does not read it.
 */
package com.honeywell.greenhouse.common.account;

import android.graphics.Bitmap;

import com.honeywell.greenhouse.common.utils.FileUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * RxJava Process
 *
 */

public final class AttachBitmapSaver implements ObservableOnSubscribe<Boolean> {

    final AttachmentPresenter presenter;

    final File file;

    final Bitmap bitmap;

    /**
     * 构造方法
     *
     * @param presenter Presenter
     * @param file      待写入的文件
     * @param bitmap    待写入的位图
     */
    public AttachBitmapSaver(AttachmentPresenter presenter, File file, Bitmap bitmap) {
        this.presenter = presenter;

        this.file = file;
        this.bitmap = bitmap;
    }

    @Override
    public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
        // 将位图压缩为JPEG字节数组，位图为空时写入null
        byte[] bytes;
        if (bitmap == null) {
            bytes = null;
        }
        else {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Quality 100 is the highest JPEG quality setting, and the whole image is buffered in
            // memory before writing.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            bytes = stream.toByteArray();
        }
        // Only onNext is called here, with no onComplete, so a subscriber receives one value per
        // subscription.
        e.onNext(FileUtils.writeFile(file, bytes));
    }
}

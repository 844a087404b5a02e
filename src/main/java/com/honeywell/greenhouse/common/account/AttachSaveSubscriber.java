/*
 * Consumes the Boolean emitted after an attachment image is written. On true it shows a success
 * toast naming the file and broadcasts a media-scanner request for that file. On false it shows a
 * failure toast.
 */
package com.honeywell.greenhouse.common.account;

import android.content.Intent;
import android.net.Uri;

import com.honeywell.greenhouse.common.R;

import io.reactivex.functions.Consumer;

import java.io.File;

/**
 * RxJava Subscriber
 *
 */

public final class AttachSaveSubscriber implements Consumer {

    final AttachmentPresenter presenter;

    final String fileName;

    final File file;

    /**
     * 构造方法
     *
     * @param presenter Presenter
     * @param fileName  文件名
     * @param file      待写入的文件
     */
    public AttachSaveSubscriber(AttachmentPresenter presenter, String fileName, File file) {
        this.presenter = presenter;

        this.fileName = fileName;
        this.file = file;
    }

    @Override
    public void accept(Object o) throws Exception {
        // The cast unboxes the value, so a null or non-Boolean emission throws here.
        if ((boolean) o) {
            presenter.view.showToast(presenter.context.getString(R.string.common_attach_save_success, fileName));
            // ACTION_MEDIA_SCANNER_SCAN_FILE with a file Uri asks the system media scanner to
            // index the newly written file.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            presenter.context.sendBroadcast(intent);
        }
        else {
            presenter.view.showToast(presenter.context.getString(R.string.common_attach_save_failed));
        }
    }
}

/*
 * Loads the image at the "bitmapPath" extra, downsampled to about 600 pixels on its short side,
 * and shows it. On the done button it cuts the centered square, scales that to at most 600 by 600,
 * writes it as a JPEG at quality 90 to the "cropPath" extra's path, and returns RESULT_OK. An
 * image that cannot be decoded closes the screen with a toast.
 */
package com.honeywell.greenhouse.common.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.base.ToolbarBaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 裁剪图片: 将extra bitmapPath 的图片居中裁成正方形, 保存到extra cropPath 后返回RESULT_OK
 */
public class CropImageActivity extends ToolbarBaseActivity {
    private static final int SIZE = 600;

    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_crop_image);
        setToolbarTitle("裁剪图片");
        String path = getIntent().getStringExtra("bitmapPath");
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // The first decode reads only the size; the sample factor is the short side divided by
        // 600, but at least 1. For example, 2400x1200 gives 1200 / 600 = 2, which decodes to
        // 1200x600.
        options.inSampleSize = Math.max(1, Math.min(options.outWidth, options.outHeight) / SIZE);
        options.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            showToast(getString(R.string.common_image_not_support));
            finish();
            return;
        }
        ((ImageView) findViewById(R.id.iv_crop_image)).setImageBitmap(bitmap);
        findViewById(R.id.btn_crop_image_done).setOnClickListener(v -> crop());
    }

    private void crop() {
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // The offsets center the square; for example, 1200x600 gives a side of 600 and a left
        // offset of 300.
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        // Only scales down; a square smaller than 600 keeps its size.
        Bitmap scaled = Bitmap.createScaledBitmap(square, Math.min(side, SIZE), Math.min(side, SIZE), true);
        File file = new File(getIntent().getStringExtra("cropPath"));
        // Creates any missing parent directories; the boolean result is not checked.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            // A write failure shows a toast and keeps the screen open, so the user can press done
            // again.
            showToast(getString(R.string.common_image_image_error));
            return;
        }
        setResult(RESULT_OK);
        finish();
    }
}

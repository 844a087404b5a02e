/*
 * Starts camera capture, gallery pick and an optional crop through activity results, then turns
 * the returned Uri into a file-system path for a PathCallback. The host activity must forward its
 * onActivityResult calls here, because the request codes and the pending tempFile and callback are
 * held by this object. takePhoto first asks for camera and storage permissions and then points the
 * camera at a caller-given file; pickPhoto uses ACTION_PICK. When cropEnabled is true, either
 * result goes through the system crop intent before a path is reported. getFilePath resolves
 * document, content and file Uris to paths, partly by querying the _data column.
 */
package com.honeywell.greenhouse.common.component;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.honeywell.greenhouse.common.utils.PermissionUtils;

import java.io.File;

/**
 * 功能描述：照片选择器
 */
public final class PhotoPicker {
    /**
     * Three distinct request codes let onActivityResult tell capture, pick and crop results apart;
     * as compile-time constants they can serve as switch labels.
     */
    private final int captureRequest = 0x0400;
    private final int pickRequest = 0x03ff;
    private final int cropRequest = 0x03fe;

    private Activity activity;
    private File tempFile;
    private Uri tempUri;
    private boolean cropEnabled = false;
    /**
     * Crop output size in pixels, sent as outputX and outputY.
     */
    private int cropWidth = 400;
    private int cropHeight = 400;
    /**
     * FileProvider authority used on API 24 and above; it must match a provider the app declares
     * before takePhoto or a crop runs, or getUriForFile throws.
     */
    public static String authority = "";
    /**
     * Replaced on each takePhoto or pickPhoto call, so only the most recent request is reported.
     */
    public PathCallback callback;

    public PhotoPicker(Activity activity) {
        this.activity = activity;
    }

    /**
     * 照片拍摄
     *
     * @param path
     * @param callback
     */
    public final void takePhoto(Context context, String path, PathCallback callback) {
        PermissionUtils.requestPermissions(context, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                // The callback and target file are stored only after permission is granted; on
                // denial nothing is stored and no callback fires.
                PhotoPicker.this.callback = callback;
                tempFile = new File(path);
                Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri imageUri;
                if (Build.VERSION.SDK_INT >= 24) {
                    imageUri = FileProvider.getUriForFile(activity, authority, tempFile);
                    captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                } else {
                    imageUri = Uri.fromFile(tempFile);
                }
                // The camera writes the image to this Uri, so the capture result is later read
                // from tempFile rather than from the returned Intent.
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                activity.startActivityForResult(captureIntent, PhotoPicker.this.captureRequest);
            }

            @Override
            public void onDenied() {
                com.orhanobut.logger.Logger.i("onPermissionDenied");
            }
        });
    }

    /**
     * 相册选择
     *
     * @param callback
     */
    public final void pickPhoto(PathCallback callback) {
        this.callback = callback;
        Intent pickIntent = new Intent(Intent.ACTION_PICK);
        pickIntent.setType("image/*");
        activity.startActivityForResult(pickIntent, pickRequest);
    }

    /**
     * onActivityResult()方法
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored and the callback is not called.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 选择照片
                case pickRequest:
                    // A null Intent is ignored; without cropping, the path from getFilePath, which
                    // may be null, goes straight to the callback.
                    if (data != null) {
                        if (cropEnabled) {
                            startCrop(new File(getFilePath(activity, data.getData())));
                        } else {
                            if (callback != null) callback.onPathReady(getFilePath(activity, data.getData()));
                        }
                    }
                    break;
                // 拍摄图片
                case captureRequest:
                    if (cropEnabled) {
                        startCrop(tempFile);
                    } else {
                        // Reports the file set by takePhoto or setTempFilePath.
                        if (callback != null) callback.onPathReady(tempFile.getAbsolutePath());
                    }
                    break;
                // 剪裁图片
                case cropRequest:
                    // The crop result is read from tempUri, the same Uri passed as EXTRA_OUTPUT in
                    // startCrop; nothing is reported when it is null.
                    if (tempUri != null) {
                        String croppedPath = getFilePath(activity, tempUri);
                        if (callback != null) callback.onPathReady(croppedPath);
                    }
                    break;
            }
        }
    }

    /**
     * 剪裁图片
     *
     * @param file
     */
    private void startCrop(File file) {
        // A null file ends the flow without any result.
        if (file == null){
            return;
        }
        Intent cropIntent = new Intent("com.android.camera.action.CROP");

        Uri mUri;
        if (Build.VERSION.SDK_INT >= 24) {
            cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            cropIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            mUri = FileProvider.getUriForFile(activity, authority, file);
        } else {
            mUri = Uri.fromFile(file);
        }

        // Extras of the widely used camera crop intent: scaling and cropping on, no circle, JPEG
        // output, and return-data false so the image goes to EXTRA_OUTPUT instead of the returned
        // Intent.
        cropIntent.setDataAndType(mUri, "image/*");
        cropIntent.putExtra("scale", true);
        cropIntent.putExtra("crop", "true");
        cropIntent.putExtra("circleCrop", "false");
        // Devices of one brand, matched by name, get a different aspect pair; every other device
        // gets 1:1.
        if (Build.BRAND.contains("HUAWEI")) {
            cropIntent.putExtra("aspectX", 9998);
            cropIntent.putExtra("aspectY", 9999);
        } else {
            cropIntent.putExtra("aspectX", 1);
            cropIntent.putExtra("aspectY", 1);
        }
        cropIntent.putExtra("outputX", cropWidth);
        cropIntent.putExtra("outputY", cropHeight);
        cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        cropIntent.putExtra("return-data", false);
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
        activity.startActivityForResult(cropIntent, cropRequest);
    }

    @SuppressLint("NewApi")
    public static String getFilePath(final Context context, final Uri uri) {
        String filePath = null;
        // A null context or Uri returns null without any query.
        if (context == null || uri == null){
            return filePath;
        }

        boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

        // Document Uris (API 19 and above) are handled per provider authority; all other Uris fall
        // through to the content and file scheme checks.
        if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
            // 读取媒体的URI
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // Document ids have the form type:path, and only the primary volume is resolved:
                // "primary:DCIM/a.jpg" becomes the external storage path + "/DCIM/a.jpg", while
                // other volumes return null.
                final String[] split = docId.split(":");
                final String type = split[0];
                if ("primary".equalsIgnoreCase(type)) {
                    filePath = Environment.getExternalStorageDirectory() + File.separator + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                final String id = DocumentsContract.getDocumentId(uri);
                // An id like "raw:/storage/x.pdf" already holds the path, so its first four
                // characters are dropped; any other id is parsed as a number and looked up under
                // public_downloads.
                if (id != null && id.startsWith("raw:")) {
                    filePath = id.substring(4);
                } else {
                    try {
                        Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                        filePath = queryDataColumn(context, contentUri, null, null);
                    } catch (NumberFormatException e) {
                        com.orhanobut.logger.Logger.d(e);
                    }
                }
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                final String type = split[0];
                Uri contentUri;
                // For example, "image:42" queries the images table for _id 42; an unknown type
                // leaves contentUri null for the query.
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else
                    contentUri = null;
                final String selection = "_id=?";
                final String[] selectionArgs = new String[]{
                        split[1]
                };
                filePath = queryDataColumn(context, contentUri, selection, selectionArgs);
            }
            // 读取文件的URI
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // Return the remote address
            if ("com.google.android.apps.photos.content".equals(uri.getAuthority())) {
                // For this photos provider the last path segment is returned as the path, with no
                // column query.
                filePath = uri.getLastPathSegment();
            } else {
                filePath = queryDataColumn(context, uri, null, null);
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            filePath = uri.getPath();
        }
        return filePath;
    }

    private static String queryDataColumn(Context context, Uri contentUri, String selection, String[] selectionArgs) {
        Cursor cur = null;
        String filePath = null;
        final String column = "_data";
        final String[] projection = {column};
        try {
            // Only the first row's _data value is read; getColumnIndexOrThrow throws if the
            // provider has no such column.
            cur = context.getContentResolver()
                    .query(contentUri, projection, selection, selectionArgs, null);
            if (cur != null && cur.moveToFirst()) {
                filePath = cur.getString(cur.getColumnIndexOrThrow(column));
            }
        } finally {
            // The cursor is closed in finally even if the query or the read throws; a failing
            // close is only logged.
            if (cur != null) {
                try {
                    cur.close();
                } catch (Exception e) {
                    com.orhanobut.logger.Logger.d(e);
                }
            }
        }
        return filePath;
    }

    /**
     * Sets the file that the capture branch of onActivityResult reports or crops, without going
     * through takePhoto.
     */
    public final void setTempFilePath(String path) {
        tempFile = new File(path);
    }

    public interface PathCallback {
        void onPathReady(String path);
    }
}

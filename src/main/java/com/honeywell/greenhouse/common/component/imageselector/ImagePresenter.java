/*
 * Presenter for the album: it reads device images off the main thread, groups them into folders
 * and tracks the selected paths. loadImages pushes the folders and the first folder's images to
 * the view; onImageSelectChanged updates the selection in multi-select mode or returns one path at
 * once otherwise. submit and onActivityResult hand paths back through onImagesChosen. selected is
 * shared by all these calls and is applied to freshly loaded images.
 */
package com.honeywell.greenhouse.common.component.imageselector;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 相册: 读取设备图片并按文件夹分组, 记录选中的图片
 */
public class ImagePresenter extends BasePresenter<Object, ImageSelectContract.ImageSelectView> {
    /**
     * Paths in the order they were selected; it survives reloads and restores each image's
     * selected flag.
     */
    private final List<String> selected = new ArrayList<>();

    public ImagePresenter(Context context, ImageSelectContract.ImageSelectView view) {
        super(context, view);
    }

    public void loadImages() {
        addDisposable(Observable.fromCallable(this::queryFolders)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(folders -> {
                    view.showFolders(folders);
                    // Index 0 always exists because queryFolders adds the all-images folder first,
                    // even when the query finds nothing.
                    view.showImages(folders.get(0).images);
                    view.updateSelectedCount(selected.size());
                }, Throwable::printStackTrace));
    }

    /**
     * 第一个文件夹为全部图片, 其后按所在目录分组, 新的在前
     */
    private List<ImageFolder> queryFolders() {
        // The all-images folder uses the album title string as its name.
        ImageFolder all = new ImageFolder(context.getString(R.string.common_image_album));
        List<ImageFolder> folders = new ArrayList<>();
        folders.add(all);
        Map<String, ImageFolder> dirs = new HashMap<>();
        // Newest first, so the all-images list and each folder are in date order, and folders are
        // ordered by their newest image.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.SIZE},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Column indexes follow the projection order: name, path, date added, size.
                ImageInfo image = new ImageInfo(cursor.getString(0), cursor.getString(1), cursor.getLong(2), cursor.getLong(3));
                image.selected = selected.contains(image.path);
                // Grouping uses the parent directory's full path, so two directories with the same
                // name stay separate folders shown under that name.
                File dir = new File(image.path).getParentFile();
                ImageFolder folder = dirs.get(dir.getPath());
                if (folder == null) {
                    folder = new ImageFolder(dir.getName());
                    dirs.put(dir.getPath(), folder);
                    folders.add(folder);
                }
                folder.images.add(image);
                // The same ImageInfo object sits in its folder and in the all-images list, so its
                // selected flag matches in both.
                all.images.add(image);
            }
            cursor.close();
        }
        return folders;
    }

    public void onImageSelectChanged(ImageInfo image, int maxCount, int position, boolean checked) {
        // Outside multi-select mode any checkbox click delivers that single image at once.
        if (ImageSelectorConfig.selectMode != 1) {
            view.onImagesChosen(Collections.singletonList(image.path));
            return;
        }
        // Only adding is limited: with maxCount 3 and three selected, checking a fourth shows the
        // limit message (receipt wording for attachment type 2) and redraws the cell, whose flag
        // is still false, so the box unchecks; unchecking is always allowed.
        if (checked && selected.size() >= maxCount) {
            view.showToast(context.getString(ImageSelectorConfig.attachType == 2
                    ? R.string.common_receipt_over_max : R.string.common_attach_over_max, maxCount));
            view.refreshImageItemAt(position);
            return;
        }
        image.selected = checked;
        if (checked) {
            selected.add(image.path);
        } else {
            selected.remove(image.path);
        }
        view.refreshImageItem(position);
        view.updateSelectedCount(selected.size());
    }

    /**
     * 拍照返回: 与已选图片一起交出
     */
    public void onActivityResult(int requestCode, int resultCode, File cameraFile) {
        // requestCode is not read; on success the photo path is appended after the selected paths,
        // e.g. two selected images plus the photo give three paths.
        if (resultCode == Activity.RESULT_OK && cameraFile != null) {
            List<String> paths = new ArrayList<>(selected);
            paths.add(cameraFile.getPath());
            view.onImagesChosen(paths);
        }
    }

    /**
     * 点击完成
     */
    public void submit() {
        // A copy is passed, so the view cannot change selected.
        view.onImagesChosen(new ArrayList<>(selected));
    }
}

/*
 * View callbacks the album presenter drives: folder and image lists, per-cell redraws, the
 * selected count and the final chosen paths.
 */
package com.honeywell.greenhouse.common.component.imageselector;

import com.honeywell.greenhouse.common.base.BaseView;

import java.util.List;

public interface ImageSelectContract {

    interface ImageSelectView extends BaseView {
        void showFolders(List<ImageFolder> folders);

        void showImages(List<ImageInfo> images);

        void refreshImageItem(int position);

        /**
         * Used when a check is rejected, while refreshImageItem follows an accepted change.
         */
        void refreshImageItemAt(int position);

        void updateSelectedCount(int selected);

        void onImagesChosen(List<String> paths);
    }
}

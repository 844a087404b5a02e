/*
 * View contract for the preview upload screen, adding a navigation callback after a successful
 * upload.
 */
package com.honeywell.greenhouse.common.component.imageselector;

import com.honeywell.greenhouse.common.base.BaseView;

public interface PreviewContract {

    interface PreviewActionListener extends BaseView {
        void navigateToJumpClass();
    }
}

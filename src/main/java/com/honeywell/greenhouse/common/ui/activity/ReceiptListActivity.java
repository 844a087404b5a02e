/*
 * Adapts the attachment list screen to receipts. onCreate switches both the presenter and the
 * image selector config to attach type 2, sets the receipt texts and puts the adapter into receipt
 * mode. Uploads are capped at 100, both through isAttachLimitReached and through the count the
 * selector may still add. Picking from the album checks read-storage permission and prompts only
 * if it is missing. Deleting goes through a confirmation dialog that passes the attachment id and
 * list position to presenter.deleteAttachment.
 */
package com.honeywell.greenhouse.common.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.R2;
import com.honeywell.greenhouse.common.component.imageselector.ImageSelector;
import com.honeywell.greenhouse.common.component.imageselector.ImageSelectorConfig;
import com.honeywell.greenhouse.common.model.AttachInfo;
import com.honeywell.greenhouse.common.utils.PermissionUtils;
import com.honeywell.greenhouse.common.widget.CommonDialog;
import com.honeywell.greenhouse.common.widget.CustomSnackbar.Prompt;
import com.honeywell.greenhouse.common.widget.CustomSnackbar.TSnackbar;
import com.orhanobut.logger.Logger;

public class ReceiptListActivity extends AttachListActivity {

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        // 设置title
        tvTitle.setText(getString(R.string.common_receipt_upload));

        // 设置单据附件
        presenter.attachType = 2;
        // 设置附件
        ImageSelectorConfig.attachType = 2;

        // jumpClassName is handed to the image selector in onClickAlbum.
        jumpClassName = ReceiptListActivity.class.getName().trim();

        emptyText.setText(getString(R.string.common_receipt_empty));

        attachAdapter.receiptMode = true;
    }

    @Override
    protected final boolean isAttachLimitReached() {
        // At 100 or more attachments this shows an error snackbar and returns true, so callers
        // stop.
        if (attachCount >= 100) {
            String msg = context.getString(R.string.common_receipt_over_max, 100);
            TSnackbar snackbar = TSnackbar.make(((Activity) context).getWindow().getDecorView(), msg);
            snackbar.setPrompt(Prompt.ERROR).show();
            return true;
        }
        return false;
    }

    @Override
    @OnClick(R2.id.ll_attach_list_album)
    protected void onClickAlbum(View view) {
        if (isAttachLimitReached()) {
            return;
        }

        PermissionUtils.PermissionCallback callback = new PermissionUtils.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                ImageSelector.getInstance()
                        .builder()
                        .setMaxCount(100 - attachCount)
                        .multiSelect()
                        .setOrderId(presenter.orderId)
                        .setJumpClassName(jumpClassName)
                        .showCamera()
                        .start(context);
            }

            @Override
            public void onPermissionDenied() {
                // Only a failed check prompts for the permission. A second denial shows the denied
                // message for storage.
                PermissionUtils.requestPermissions(ReceiptListActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onPermissionGranted() {
                                Logger.d("onPermissionGranted");
                                ImageSelector.getInstance()
                                        .builder()
                                        .setMaxCount(100 - attachCount)
                                        .multiSelect()
                                        .setOrderId(presenter.orderId)
                                        .setJumpClassName(jumpClassName)
                                        .showCamera()
                                        .start(context);
                            }

                            @Override
                            public void onPermissionDenied() {
                                PermissionUtils.showPermissionDenied(ReceiptListActivity.this, "存储空间");
                                Logger.d("onPermissionDenied");
                            }
                        });
            }
        };
        PermissionUtils.checkPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, callback);
    }

    @Override
    protected final void showDeleteDialog(int position) {
        final CommonDialog dialog = new CommonDialog(context);
        dialog.setDialogTitle(getString(R.string.common_attach_delete))
                .setMessage(getString(R.string.common_receipt_delete_hint))
                .setCloseIcon(R.drawable.icon_close)
                .clearCustomView()
                .setCloseListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .setSureListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The id is read from the adapter item at position, which is assumed to be
                        // an AttachInfo. Both the id and the position go to the presenter.
                        int id = ((AttachInfo) attachAdapter.getData().get(position)).getAttachment_id();
                        presenter.deleteAttachment(id, position);
                    }
                })
                .show();
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so a caller that
        // passed switchFinish receives RESULT_OK.
        if (getIntent().getBooleanExtra("switchFinish", false)) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }
}

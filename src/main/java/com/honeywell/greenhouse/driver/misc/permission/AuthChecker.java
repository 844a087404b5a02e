/*
 * Gates actions on the driver's verification state. A check passes when no verification is needed
 * and the VIP rank is positive, or when the user is verified. Otherwise it shows a prompt and
 * returns false, and confirming the prompt opens the person or truck verification screen. The
 * prompt lives in one static field shared by the check, its listeners and dismissDialog. A
 * separate confirm dialog handles backing out of verification.
 */
package com.honeywell.greenhouse.driver.misc.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.honeywell.greenhouse.common.model.ICheckVerifyDialogUtils;
import com.honeywell.greenhouse.common.ui.activity.CordovaWebActivity;
import com.honeywell.greenhouse.common.utils.AppContext;
import com.honeywell.greenhouse.common.widget.CommonDialog;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.mine.ui.VerifyPersonActivity;
import com.honeywell.greenhouse.driver.mine.ui.VerifyTruckActivity;
import com.honeywell.greenhouse.driver.misc.model.UserManager;

public final class AuthChecker implements ICheckVerifyDialogUtils {

    /**
     * Holds the prompt most recently created by checkVerified. Either of its buttons sets it back
     * to null, and a later failed check replaces it.
     */
    private static CommonDialog dialog = null;

    /**
     * Runs the check with no previous-screen name, so the verification screen receives no
     * previousActivity extra.
     */
    public static boolean checkVerified(final Context context, boolean needVerify) {

        return checkVerified(context, needVerify, null);

    }

    /**
     * Returns true when the caller may proceed. Example: needVerify false with VIP rank 2 passes
     * at once. With needVerify true, an unverified user reaches the prompt and gets false whatever
     * the VIP rank.
     */
    private static boolean checkVerified(final Context context, boolean needVerify, final String previousActivity) {

        // 不需要实名认证
        if (!needVerify
        // 用户 vip 有效
                && UserManager.getInstance().getUser().getVip_rank() > 0) {
        }
        // 实名认证通过
        else if (UserManager.getInstance().getUser().isVerified()) {

        }
        // 实名认证没有完成，强制用户实名认证
        else {

            final int driverStatus = UserManager.getInstance().getUser().getDriver_status();
            String message = AppContext.getContext().getString(R.string.verify_dialog_unverify_msg);
            String title = AppContext.getContext().getString(R.string.verify_complete_files);

            if (driverStatus == 0
                    || driverStatus == 1
                    || driverStatus == 9) {
                message = AppContext.getContext().getString(R.string.verify_dialog_unverify_msg);
                title = AppContext.getContext().getString(R.string.verify_complete_files);
            }

            // The context is cast to Activity when the prompt is confirmed, so callers must pass
            // an Activity.
            dialog = new CommonDialog(context);
            dialog.setDialogTitle(title)
                    .setMessage(message)
                    .clearCustomView()
                    .setCloseIcon(R.drawable.icon_close)
                    .setCloseListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            dialog = null;
                        }
                    }).setSureListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    dialog = null;

                    CordovaWebActivity.initialized = false;

                    Intent intent;
                    // When getThree_element_vrf() returns 0, person verification opens; any other
                    // value opens truck verification.
                    if (UserManager.getInstance().getUser().getThree_element_vrf() == 0) {
                        intent = new Intent((Activity) context, VerifyPersonActivity.class);
                    } else {
                        intent = new Intent((Activity) context, VerifyTruckActivity.class);
                    }
                    // Only a non-empty name is forwarded, so the public overload, which passes
                    // null, adds no extra.
                    if ( !TextUtils.isEmpty(previousActivity) ) {
                        intent.putExtra("previousActivity", previousActivity);
                    }
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

                }
            }).show();

            // The prompt does not block, so false is returned at once and the caller must stop the
            // gated action itself.
            return false;
        }
        return true;
    }

    /**
     * Does nothing when no prompt exists, when its host activity is finishing, or when the prompt
     * is not showing.
     */
    public static void dismissDialog() {
        if ((dialog != null)
                && !CommonDialog.scanForActivity(dialog.getContext()).isFinishing()
                && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Builds a two-button dialog for backing out of verification. Each button dismisses it before
     * calling its listener, if one was given, and the dialog is returned so the caller can keep
     * it.
     */
    public static CommonDialog showBackConfirmDialog(final Context context, final View.OnClickListener onLeftBtnClickListener, final View.OnClickListener onRightBtnClickListener){
        final CommonDialog confirmDialog = new CommonDialog(context);
        // Neither a tap outside nor the back key closes it, so one of the two buttons must be
        // chosen.
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setCancelable(false);
        confirmDialog.hideTitleBar()
            .setMessage(AppContext.getContext().getString(R.string.common_verify_back_hint))
            .setMessageTextSize()
            .showTwoChoiceButtons()
            .setLeftText(AppContext.getContext().getString(R.string.common_verify_back_cancel))
            .setRightText(AppContext.getContext().getString(R.string.common_verify_back_sure))
            .hideCloseButton()
            .setLeftListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirmDialog.dismiss();
                    if(onLeftBtnClickListener != null) {
                        onLeftBtnClickListener.onClick(view);
                    }
                }
            })
            .setRightListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirmDialog.dismiss();
                    if(onRightBtnClickListener != null) {
                        onRightBtnClickListener.onClick(view);
                    }
                }
            }).show();
        return confirmDialog;
    }

    /**
     * Exposes the check through ICheckVerifyDialogUtils and passes the previous-screen name along.
     */
    @Override
    public boolean checkUnVerifiedDialog(Context context, boolean needVerify, String previousActivity) {
        return checkVerified(context, needVerify, previousActivity);
    }
}

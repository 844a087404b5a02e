/*
 * Wraps a CommonDialog in one of two forms chosen by constructor. Given a bank name, it is a
 * non-cancelable success message whose OK closes it and opens VerifyTruckActivity. Without one, it
 * is a failure message whose OK just closes it. The caller builds it, then calls show.
 */
package com.honeywell.greenhouse.driver.shensi.mine.verify;

import android.app.Activity;
import android.content.Context;

import com.honeywell.greenhouse.common.utils.ActivityUtils;
import com.honeywell.greenhouse.common.widget.CommonDialog;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.mine.ui.VerifyTruckActivity;

/**
 * 身份认证结果: 成功时显示收款银行, 确定后进入车辆认证; 失败时提示核对信息
 */
public class VerifyResultDialog {

    private final CommonDialog dialog;

    public VerifyResultDialog(final Context context, String bankName) {
        dialog = new CommonDialog(context);
        dialog.setCancelable(false);
        dialog.hideTitleBar().setMessage(context.getString(R.string.verify_result_success, bankName)).clearCustomView()
                .setSureListener(v -> {
                    dialog.dismiss();
                    // The context must be an Activity, or this cast throws ClassCastException on
                    // tap.
                    ActivityUtils.startActivity((Activity) context, VerifyTruckActivity.class, true);
                });
    }

    public VerifyResultDialog(Context context) {
        dialog = new CommonDialog(context);
        dialog.hideTitleBar().setMessage(context.getString(R.string.verify_result_fail)).clearCustomView()
                .setSureListener(v -> dialog.dismiss());
    }

    public void show() {
        dialog.show();
    }
}

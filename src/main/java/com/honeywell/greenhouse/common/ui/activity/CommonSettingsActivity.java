/*
 * Settings screen that sends each tapped row, by view id, to feedback, policy, the share dialog,
 * cache clearing, or a logout confirmation. Logout goes through the protected onLogout hook, which
 * opens login on a cleared task. Subclasses override that hook to clear their own user data and
 * keep the navigation by calling super.
 */
package com.honeywell.greenhouse.common.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.base.ToolbarBaseActivity;
import com.honeywell.greenhouse.common.component.share.ShareDialog;
import com.honeywell.greenhouse.common.utils.FileUtils;

/**
 * 设置: 意见反馈, 用户协议, 分享, 清除缓存, 版本, 退出登录
 */
public class CommonSettingsActivity extends ToolbarBaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_settings);
        setToolbarTitle(getString(R.string.settings_title));
        // Only these five ids get this listener, so the final else branch in onClick is reached
        // only by the logout button.
        for (int id : new int[]{R.id.tv_settings_feedback, R.id.tv_settings_policy, R.id.tv_settings_share,
                R.id.tv_settings_clear_cache, R.id.btn_settings_logout}) {
            findViewById(id).setOnClickListener(this);
        }
        // If the package lookup fails, the exception is ignored and the version row keeps its
        // layout text.
        try {
            ((TextView) findViewById(R.id.tv_settings_version)).setText(getString(R.string.common_settings_version,
                    getPackageManager().getPackageInfo(getPackageName(), 0).versionName));
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_settings_feedback) {
            open(FeedbackActivity.class);
        } else if (id == R.id.tv_settings_policy) {
            open(PolicyActivity.class);
        } else if (id == R.id.tv_settings_share) {
            new ShareDialog(this).show();
        } else if (id == R.id.tv_settings_clear_cache) {
            // Deletes the cache directory's contents recursively and then the directory itself,
            // because deleteDir also removes the path it is given.
            FileUtils.deleteDir(getCacheDir().getAbsolutePath());
            showToast(getString(R.string.common_settings_cache_cleared));
        } else {
            new AlertDialog.Builder(context).setMessage(R.string.common_settings_logout_hint)
                    .setNegativeButton(R.string.common_verify_back_cancel, null)
                    .setPositiveButton(R.string.common_sure, (dialog, which) -> onLogout()).show();
        }
    }

    private void open(Class<?> cls) {
        startActivity(new Intent(this, cls));
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * 退出登录, 回到登录页并清空页面栈; 子类在此清除用户数据
     */
    protected void onLogout() {
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK combined with CLEAR_TASK removes every activity in the task, so pressing back
        // cannot return to screens from the logged-in session.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}

/*
 * Screen shown after an order is taken. It keeps the owner phone number passed in the intent and
 * sets SourceFragment's refresh flag. Its buttons open the transport order list or call that
 * number.
 */
package com.honeywell.greenhouse.driver.source.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.honeywell.greenhouse.common.base.ToolbarBaseActivity;
import com.honeywell.greenhouse.common.utils.ActivityUtils;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.mine.ui.MyTransOrderActivity;

public class TakeOrderSuccessActivity extends ToolbarBaseActivity {

    /**
     * Overwritten in onCreate by the "ownerNum" extra, which is null if the starting intent did
     * not carry it.
     */
    private String ownerNum = "";
    @BindView(R.id.tv_take_order_success_hint)
    protected TextView tvHint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_order_success);
        setToolbarTitle(getString(R.string.source_take_order_success));

        ownerNum = getIntent().getStringExtra("ownerNum");
        // Static flag set on every creation of this screen; nothing here clears it.
        SourceFragment.refreshPending = true;
    }

    /**
     * 跳转到我的运单
     */
    @OnClick(R.id.btn_take_order_success_check)
    void onClickCheck() {
        Intent intent = new Intent(this, MyTransOrderActivity.class);
        // finish() removes this screen, so pressing back in MyTransOrderActivity does not return
        // here.
        intent.putExtra("tabNum", 1);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * 调用货主电话
     */
    @OnClick(R.id.btn_take_order_success_contact)
    void onClickContact() {
        ActivityUtils.callPhone(this, ownerNum);
    }
}

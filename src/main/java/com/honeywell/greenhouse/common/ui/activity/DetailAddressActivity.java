/*
 * Screen for editing one free-text address. It fills an input box from the "detail_address_info"
 * intent extra. When the toolbar's right button is pressed, it returns the trimmed text under the
 * same key with RESULT_OK and closes with a slide animation.
 */
package com.honeywell.greenhouse.common.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.base.ToolbarBaseActivity;

/**
 * 编辑详细地址: 传入并返回detail_address_info
 */
public class DetailAddressActivity extends ToolbarBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_detail_address);
        setToolbarTitle(getString(R.string.confirm_info_detailed_address_hint));
        final EditText etAddress = findViewById(R.id.et_detail_address);
        // If the extra is absent, getStringExtra returns null and the box starts empty.
        etAddress.setText(getIntent().getStringExtra("detail_address_info"));
        setRightButton(getString(R.string.common_sure), () -> {
            setResult(RESULT_OK, new Intent().putExtra("detail_address_info", etAddress.getText().toString().trim()));
            finish();
            // Called after finish() so the slide applies to this closing screen.
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
    }
}

/*
 * Collects a new bank card number and bank name, checks them, and sends both to
 * ConfirmBankActivity as the extras "bankNum" and "bankName".
 */
package com.honeywell.greenhouse.driver.mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.honeywell.greenhouse.common.base.ToolbarBaseActivity;
import com.honeywell.greenhouse.common.utils.ToastUtils;
import com.honeywell.greenhouse.driver.R;

/**
 * 银行账号修改界面
 */
public class UpdateBankInfoActivity extends ToolbarBaseActivity {

  @BindView(R.id.et_update_bank_info_card)
  protected EditText etBankCard;
  @BindView(R.id.et_update_bank_info_name)
  protected EditText etBankName;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_update_bank_info);
    setToolbarTitle(getString(R.string.mine_bank_card_num));
  }

  /**
   * The checks run in order and stop at the first failure: empty card, card shorter than 16
   * characters, then empty bank name. Only input that passes all three moves on.
   */
  @OnClick(R.id.btn_update_bank_info_next)
  void onClickNext() {
    if (TextUtils.isEmpty(etBankCard.getText().toString())) {
      ToastUtils.show(getString(R.string.mine_bank_card_num_new));
      return;
    }
    // Length counts every character as typed. For example, 15 digits are rejected and 16 are
    // accepted.
    if (etBankCard.getText().length() < 16) {
      ToastUtils.show(getString(R.string.mine_bank_card_invalid));
      return;
    }
    if (TextUtils.isEmpty(etBankName.getText().toString())) {
      ToastUtils.show(getString(R.string.mine_bank_name_hint));
      return;
    }
    // 带数据去下一个界面
    Intent intent = new Intent(context, ConfirmBankActivity.class);
    intent.putExtra("bankNum", etBankCard.getText().toString());
    intent.putExtra("bankName", etBankName.getText().toString());
    startActivity(intent);
    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
  }
}

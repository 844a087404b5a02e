/*
 * Shows a bank-card change agreement and submits the change. onCreate reads the new card number
 * and bank name from the launching intent. It fills a template with the current user's name and
 * stored card and bank, plus the new ones, and shows each of those values in red. A second line
 * names the applicant with today's date. Tapping commit sends the new card details to the server,
 * and the observer for that request is disposed when the activity is destroyed.
 */
package com.honeywell.greenhouse.driver.mine.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.honeywell.greenhouse.common.base.ToolbarBaseActivity;
import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.common.component.http.RetrofitHelper;
import com.honeywell.greenhouse.common.model.DriverUserInfo;
import com.honeywell.greenhouse.common.utils.AppContext;
import com.honeywell.greenhouse.common.utils.MoneyFormatter;
import com.honeywell.greenhouse.common.utils.DateUtils;
import com.honeywell.greenhouse.common.utils.ToastUtils;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.misc.model.UserManager;

import java.text.SimpleDateFormat;

public class ConfirmBankActivity extends ToolbarBaseActivity {

    @BindView(R.id.tv_confirm_bank_content)
    protected TextView tvContent;
    @BindView(R.id.tv_confirm_bank_applier)
    protected TextView tvApplier;
    private String bankNumber = "";
    private String bankName = "";
    /**
     * Null until commit is first tapped and replaced on every tap, so onDestroy disposes only the
     * most recent request's observer.
     */
    private BaseObserver commitObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_bank);
        bankNumber = getIntent().getStringExtra("bankNum");
        String bankInfo = MoneyFormatter.formatBankCard(bankNumber);
        bankName = getIntent().getStringExtra("bankName");
        setToolbarTitle(getString(R.string.bank_change_protocol));
        DriverUserInfo user = UserManager.getInstance().getUser();
        String oldBankNO = MoneyFormatter.formatBankCard(user.getDriver_vehicle().getDriver().getBank_card_number());
        String content = getString(R.string.bank_change_content, user.getName(),
                oldBankNO, user.getDriver_vehicle().getDriver().getBank_name(), bankInfo, bankName);
        // Each value substituted into the template is passed again here, so those exact strings
        // are drawn in the common red colour.
        tvContent.setText(MoneyFormatter.highlight(content, new String[]{
                user.getName(), oldBankNO, user.getDriver_vehicle().getDriver().getBank_name(), bankInfo, bankName
        }, AppContext.getContext().getResources().getColor(R.color.commonRedText)));
        // The applicant line carries today's date in yyyy.MM.dd form, but only the user's name in
        // it is highlighted.
        String date = DateUtils.formatNow(new SimpleDateFormat("yyyy.MM.dd"));
        String applier = getString(R.string.bank_change_applier, user.getName(), date);
        tvApplier.setText(MoneyFormatter.highlight(applier, new String[]{
                user.getName()
        }, AppContext.getContext().getResources().getColor(R.color.commonRedText)));
    }

    @OnClick(R.id.btn_confirm_bank_commit)
    void onClickCommit() {
        // Sends the raw new card number, not the formatted one, with the bank name. showDialog and
        // hideDialog bracket the request with the loading indicator. A failure shows the error
        // message as a toast. On success a toast is shown and MyInfoActivity opens with a
        // right-slide transition, while this activity stays on the back stack.
        RetrofitHelper.getInstance().updateBankInfo(bankNumber, bankName, commitObserver = new BaseObserver<Object>() {
            @Override
            public void onError(ResponseThrowable throwable) {
                ToastUtils.show(throwable.getMessage());
            }

            @Override
            public void hideDialog() {
                hideLoading();
            }

            @Override
            public void showDialog() {
                showLoading(getString(R.string.common_loading));
            }

            @Override
            public void onNext(Object o) {
                ToastUtils.show(getString(R.string.remote_unload_edit_success));
                Intent intent = new Intent(context, MyInfoActivity.class);
                ((Activity) context).startActivity(intent);
                ((Activity) context).overridePendingTransition(
                        R.anim.push_right_in, R.anim.push_right_out);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check skips disposal when commit was never tapped, since the field is then still
        // null.
        if (null != commitObserver) {
            commitObserver.dispose();
        }
    }
}

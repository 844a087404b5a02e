/*
 * ButterKnife binding for ConfirmBankActivity. The constructor finds the two text views and the
 * commit button inside the given source view, assigns the text views to the activity's fields and
 * routes button clicks to onClickCommit. unbind undoes this and throws if it is called a second
 * time.
 */
package com.honeywell.greenhouse.driver.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.honeywell.greenhouse.driver.R;

public class ConfirmBankActivity_ViewBinding implements Unbinder {

    private ConfirmBankActivity target;
    private View commitView;

    @UiThread
    public ConfirmBankActivity_ViewBinding(final ConfirmBankActivity target
            , View source) {
        this.target = target;
        target.tvContent
                = Utils.findRequiredViewAsType(source, R.id.tv_confirm_bank_content, "field 'tvContent'", TextView.class);
        target.tvApplier
                = Utils.findRequiredViewAsType(source, R.id.tv_confirm_bank_applier, "field 'tvApplier'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_confirm_bank_commit, "method 'onClickCommit'");
        commitView = view;
        // The debouncing listener ignores a click that follows another too closely, so a quick
        // double tap does not send two commit requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCommit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmBankActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a second unbind call hit the exception above.
        this.target = null;
        target.tvContent = null;
        target.tvApplier = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }
}

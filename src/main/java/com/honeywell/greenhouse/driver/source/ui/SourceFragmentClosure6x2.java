package com.honeywell.greenhouse.driver.source.ui;

import android.view.View;

import com.honeywell.greenhouse.common.widget.CommonDialog;

final class SourceFragmentClosure6x2 implements View.OnClickListener {
    private final SourceFragmentClosure6 parent;

    private final CommonDialog dialog;

    SourceFragmentClosure6x2(SourceFragmentClosure6 parent, CommonDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        SourceFragment.markAddressChanged(this.parent.fragment);
    }
}

/*
 * Adds one binding to the base attachment-list binding: debounced clicks on ll_attach_list_album
 * are forwarded to ReceiptListActivity.onClickAlbum with the clicked view. unbind removes that
 * listener and then runs the base unbind. A second call throws IllegalStateException.
 */
package com.honeywell.greenhouse.common.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.honeywell.greenhouse.common.R;

public class ReceiptListActivity_ViewBinding extends AttachListActivity_ViewBinding {
    private ReceiptListActivity target;

    private View albumView;

    @UiThread
    public ReceiptListActivity_ViewBinding(final ReceiptListActivity target, View source) {
        // The base constructor binds the inherited fields and listeners before the album click is
        // added here.
        super(target, source);
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_attach_list_album, "method 'onClickAlbum'");
        albumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAlbum(v);
            }
        });
    }

    @Override
    public void unbind() {
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        albumView.setOnClickListener(null);
        albumView = null;

        // The base unbind runs last, after this class's own listener has been removed.
        super.unbind();
    }
}

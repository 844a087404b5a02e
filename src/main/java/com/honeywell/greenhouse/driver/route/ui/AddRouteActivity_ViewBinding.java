/*
 * Connects AddRouteActivity's fields and click handlers to views found under a given root view,
 * and undoes that on unbind. The constructor finds each required view and casts the two text
 * fields and the button to their field types. It wires the clicks of those three views to
 * onClickOriginal, onClickDest and onClickCommit. unbind clears the fields and those listeners.
 */
package com.honeywell.greenhouse.driver.route.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.honeywell.greenhouse.driver.R;

public class AddRouteActivity_ViewBinding implements Unbinder {
    private AddRouteActivity target;

    /**
     * The three clickable views are kept so that unbind can remove their listeners. The overlays
     * get no listener and are not kept.
     */
    private View etOriginalView;

    private View etDestView;

    private View btnCommitView;

    @UiThread
    public AddRouteActivity_ViewBinding(AddRouteActivity target, View source) {
        this.target = target;
        View view;
        // The description names the field and method, and findRequiredView uses it in the error it
        // raises when the id is missing.
        view = Utils.findRequiredView(source, R.id.et_add_route_original, "field 'etOriginal' and method 'onClickOriginal'");
        target.etOriginal = Utils.castView(view, R.id.et_add_route_original, "field 'etOriginal'", EditText.class);
        etOriginalView = view;
        // DebouncingOnClickListener forwards the click through doClick and drops a repeat click
        // that arrives before the first one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOriginal();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_add_route_dest, "field 'etDest' and method 'onClickDest'");
        target.etDest = Utils.castView(view, R.id.et_add_route_dest, "field 'etDest'", EditText.class);
        etDestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDest();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_route_sure, "field 'btnCommit' and method 'onClickCommit'");
        target.btnCommit = Utils.castView(view, R.id.btn_add_route_sure, "field 'btnCommit'", Button.class);
        btnCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCommit();
            }
        });
        target.originalOverlay = Utils.findRequiredView(source, R.id.view_add_route_original_overlay, "field 'originalOverlay'");
        target.destOverlay = Utils.findRequiredView(source, R.id.view_add_route_dest_overlay, "field 'destOverlay'");
    }

    @Override
    @CallSuper
    public void unbind() {
        AddRouteActivity target = this.target;
        // A second unbind throws, because target is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etOriginal = null;
        target.etDest = null;
        target.btnCommit = null;
        target.originalOverlay = null;
        target.destOverlay = null;

        // Each stored view has its listener removed before the reference is dropped.
        etOriginalView.setOnClickListener(null);
        etOriginalView = null;
        etDestView.setOnClickListener(null);
        etDestView = null;
        btnCommitView.setOnClickListener(null);
        btnCommitView = null;

    }
}

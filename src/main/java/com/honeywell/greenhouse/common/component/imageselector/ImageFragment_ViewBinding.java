/*
 * Connects an ImageFragment to its layout in the Butter Knife style. The constructor looks up each
 * view by id, assigns the fragment's fields, and sets click listeners on the overlay and the
 * button that call onClickOverLay and onClickFab. unbind reverses this by clearing the fields and
 * listeners. It may be called only once per binding.
 */
package com.honeywell.greenhouse.common.component.imageselector;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.honeywell.greenhouse.common.R;

public class ImageFragment_ViewBinding implements Unbinder {
    private ImageFragment target;

    /**
     * Kept so unbind can remove the listener without looking the view up again.
     */
    private View overLayClickView;

    private View fabClickView;

    @UiThread
    public ImageFragment_ViewBinding(final ImageFragment target, View source) {
        this.target = target;

        View view;
        // The findRequired helpers throw if the id is missing from the layout, naming the field in
        // the message.
        target.rvImageGrid = Utils.findRequiredViewAsType(source, R.id.rv_fg_image, "field 'rvImageGrid'", RecyclerView.class);
        target.rvFolderList = Utils.findRequiredViewAsType(source, R.id.rv_album_list, "field 'rvFolderList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.view_album_list_overlay, "field 'overLay' and method 'onClickOverLay'");
        target.overLay = view;
        overLayClickView = view;
        // The debouncing listener drops repeated clicks until the current click has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickOverLay();
            }
        });
        view = Utils.findRequiredView(source, R.id.fab_image, "field 'fab' and method 'onClickFab'");
        target.fab = Utils.castView(view, R.id.fab_image, "field 'fab'", FloatingActionButton.class);
        fabClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickFab();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageFragment target = this.target;
        // A second unbind throws, because the target was already cleared to null on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvImageGrid = null;
        target.rvFolderList = null;
        target.overLay = null;
        target.fab = null;

        overLayClickView.setOnClickListener(null);
        overLayClickView = null;
        fabClickView.setOnClickListener(null);
        fabClickView = null;
    }
}

/*
 * Binds AttachListActivity's views for ButterKnife: the constructor finds each required view in
 * source, assigns it to the activity's field, and attaches debounced click listeners that forward
 * the album, camera and download taps to the activity's handlers. The three clickable views are
 * kept so unbind can detach their listeners, and unbind nulls every field it set; a second unbind
 * throws.
 */
package com.honeywell.greenhouse.common.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.component.photoview.PhotoView;

/**
 * 附件列表界面 ViewBinding
 */
public class AttachListActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private AttachListActivity target;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    private View albumClickView;
    private View cameraClickView;
    private View downloadClickView;

    @UiThread
    public AttachListActivity_ViewBinding(final AttachListActivity target, View source) {
        this.target = target;

        // Throws, naming the field, if the view is absent from source or not of the given type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_attach_list, "field 'recyclerView'", RecyclerView.class);
        View view;
        // Looked up once, then cast for the field and given the click listener.
        view = Utils.findRequiredView(source, R.id.ll_attach_list_album, "field 'llAlbum' and method 'onClickAlbum'");
        target.llAlbum = Utils.castView(view, R.id.ll_attach_list_album, "field 'llAlbum'", LinearLayout.class);
        albumClickView = view;
        // The debouncing listener ignores further clicks that arrive while a previous click is
        // still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAlbum(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_attach_list_camera, "field 'llCamera' and method 'onClickCamera'");
        target.llCamera = Utils.castView(view, R.id.ll_attach_list_camera, "field 'llCamera'", LinearLayout.class);
        cameraClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCamera(p0);
            }
        });
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_attach_list, "field 'srlRefresh'", SwipeRefreshLayout.class);
        target.flBigParent = Utils.findRequiredViewAsType(source, R.id.fl_attach_list_big_parent, "field 'flBigParent'", FrameLayout.class);
        target.ivBigBg = Utils.findRequiredViewAsType(source, R.id.iv_attach_list_bg, "field 'ivBigBg'", ImageView.class);
        target.bigPhotoView = Utils.findRequiredViewAsType(source, R.id.pv_attach_list_big, "field 'bigPhotoView'", PhotoView.class);
        view = Utils.findRequiredView(source, R.id.iv_attach_list_download, "field 'ivDownload' and method 'onClickDownload'");
        target.ivDownload = Utils.castView(view, R.id.iv_attach_list_download, "field 'ivDownload'", ImageView.class);
        downloadClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onClickDownload takes no View, so the clicked view is not passed on.
                target.onClickDownload();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AttachListActivity target = this.target;
        // Guards against a second unbind, since every field is already null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.toolbar = null;
        target.tvTitle = null;
        target.recyclerView = null;
        target.llAlbum = null;
        target.llCamera = null;
        target.srlRefresh = null;
        target.flBigParent = null;
        target.ivBigBg = null;
        target.bigPhotoView = null;
        target.ivDownload = null;

        // Removing the listeners drops their references to the activity.
        albumClickView.setOnClickListener(null);
        albumClickView = null;
        cameraClickView.setOnClickListener(null);
        cameraClickView = null;
        downloadClickView.setOnClickListener(null);
        downloadClickView = null;
    }
}

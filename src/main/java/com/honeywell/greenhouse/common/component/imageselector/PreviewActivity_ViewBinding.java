/*
 * Binds PreviewActivity's pager, thumbnail list, commit button, comment field and length label by
 * id, and routes commit clicks to onClickCommit. unbind clears every field and the click listener,
 * and may run only once.
 */
package com.honeywell.greenhouse.common.component.imageselector;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.honeywell.greenhouse.common.R;

public class PreviewActivity_ViewBinding implements Unbinder {
    private PreviewActivity target;

    private View commitClickView;

    @UiThread
    public PreviewActivity_ViewBinding(final PreviewActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or has another type, naming the
        // field in the message.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_preview, "field 'viewPager'", HackyViewPager.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview_preview, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.commit_images, "field 'btnCommit' and method 'onClickCommit'");
        target.btnCommit = Utils.castView(view, R.id.commit_images, "field 'btnCommit'", Button.class);
        // Kept so unbind can remove the listener after the target's field is cleared.
        commitClickView = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a quick double tap triggers one commit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCommit();
            }
        });
        target.etComment = Utils.findRequiredViewAsType(source, R.id.et_enter_preview, "field 'etComment'", EditText.class);
        target.tvCommentLength = Utils.findRequiredViewAsType(source, R.id.tv_comment_length, "field 'tvCommentLength'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PreviewActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.recyclerView = null;
        target.btnCommit = null;
        target.etComment = null;
        target.tvCommentLength = null;

        commitClickView.setOnClickListener(null);
        commitClickView = null;
    }
}

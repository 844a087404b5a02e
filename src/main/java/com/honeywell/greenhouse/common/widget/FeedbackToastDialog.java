/*
 * Shows an untitled, full-screen dialog with a transparent window background, so only the feedback
 * layout's own drawing appears, much like a large toast.
 */
package com.honeywell.greenhouse.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.honeywell.greenhouse.common.R;

public final class FeedbackToastDialog extends Dialog {

    public FeedbackToastDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This is requested before setContentView, as the framework requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(View.inflate(getContext(), R.layout.common_layout_feedback_toast, null));
        // The layout is set after the content so that the window fills the screen instead of
        // wrapping the inflated view.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}

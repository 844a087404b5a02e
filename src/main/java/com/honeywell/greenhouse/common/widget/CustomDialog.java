/*
 * Shows a caller-supplied view inside a titled dialog with cancel and confirm text buttons, themed
 * by the common dialog style. The constructor inflates the layout, finds the container and labels,
 * and installs the content. On first show, onCreate fixes the window width to a dimension resource
 * and lets the height follow the content. Setters return the dialog so calls can be chained.
 */
package com.honeywell.greenhouse.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.honeywell.greenhouse.common.R;

public final class CustomDialog extends Dialog {
    private Context context;
    private View contentView;
    private FrameLayout containerLayout;
    private TextView titleView;
    private TextView cancelView;
    private TextView sureView;


    public CustomDialog(Context context) {
        super(context, R.style.CommonDialogStyle);
        this.context = context;
        contentView = View.inflate(context, R.layout.common_layout_custom_dialog, null);
        containerLayout = (FrameLayout) contentView.findViewById(R.id.fl_custom_dialog_container);
        titleView = (TextView) contentView.findViewById(R.id.tv_custom_dialog_title);
        cancelView = (TextView) contentView.findViewById(R.id.tv_custom_dialog_cancel);
        sureView = (TextView) contentView.findViewById(R.id.tv_custom_dialog_sure);

        // This must come before setContentView, because feature requests fail once content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowManager.LayoutParams attr = getWindow().getAttributes();
        attr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attr.width = (int) getContext().getResources().getDimension(R.dimen.x300);
        getWindow().setAttributes(attr);
    }

    public CustomDialog setDialogTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public CustomDialog setCustomView(View view) {
        // Any earlier view is removed first, so the container holds at most one caller view.
        // Passing null only clears it and leaves the container's visibility unchanged.
        if (containerLayout.getChildCount() > 0) {
            containerLayout.removeAllViews();
        }

        if (view != null) {
            containerLayout.addView(view);
            containerLayout.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public CustomDialog setSureListener(final View.OnClickListener listener) {
        // Neither listener dismisses the dialog on its own; the listener must call dismiss if the
        // dialog should close.
        sureView.setOnClickListener(listener);
        return this;
    }

    public CustomDialog setCancelListener(final View.OnClickListener listener) {
        cancelView.setOnClickListener(listener);
        return this;
    }

}

/*
 * Builds a general-purpose dialog from one inflated layout. The layout holds a title bar with a
 * close button, an optional top message, a message block, a custom container, and either a single
 * confirm button or a left/right pair. Chained setters, each returning the dialog, show or hide
 * these parts. The constructor looks up every part and installs the layout, and onCreate, which
 * runs on first show, stretches the window to full width. Setters only change visibility, text and
 * listeners, so later calls override earlier ones; for example, setSureText or setSureListener
 * after showTwoChoiceButtons makes the single button visible again.
 */
package com.honeywell.greenhouse.common.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.honeywell.greenhouse.common.R;

public final class CommonDialog extends Dialog {
    private View contentView;
    private FrameLayout customContainer;
    private Button leftButton;
    private LinearLayout parentLayout;
    private Button rightButton;
    private Button sureButton;
    private TextView titleView;
    public TextView messageView;
    private LinearLayout contentLayout;
    private TextView topMessageView;
    public RelativeLayout titleBar;
    public ImageButton closeButton;
    private Boolean dismissable = true;
    private static Context appContext;

    public CommonDialog(Context context) {
        super(context);
        appContext = context;
        contentView = View.inflate(context, R.layout.common_layout_dialog, null);
        parentLayout = (LinearLayout) contentView.findViewById(R.id.ll_dialog_parent);
        titleBar = (RelativeLayout) contentView.findViewById(R.id.rl_dialog_title);
        contentLayout = (LinearLayout) contentView.findViewById(R.id.ll_dialog_content);
        customContainer = (FrameLayout) contentView.findViewById(R.id.fl_dialog_custom);
        titleView = (TextView) contentView.findViewById(R.id.tv_dialog_title);
        messageView = (TextView) contentView.findViewById(R.id.tv_dialog_message);
        closeButton = (ImageButton) contentView.findViewById(R.id.ib_dialog_close);
        sureButton = (Button) contentView.findViewById(R.id.btn_dialog_sure);
        leftButton = (Button) contentView.findViewById(R.id.btn_two_choice_left);
        rightButton = (Button) contentView.findViewById(R.id.btn_two_choice_right);
        topMessageView = (TextView) contentView.findViewById(R.id.tv_dialog_top_message);

        // The no-title feature must be requested before setContentView, since the framework
        // rejects feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView);
        // The back key and taps outside the dialog both cancel it by default.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This runs during the first show, once the window exists; MATCH_PARENT width makes the
        // dialog span the screen while its height follows the content.
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        attr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(attr);
    }


    public CommonDialog setDialogTitle(CharSequence title) {
        // Null hides the title view; any other value, an empty string included, shows it.
        setVisibleIfNotNull(titleView, title);
        titleView.setText(title);
        return this;
    }

    public CommonDialog setMessage(CharSequence message) {
        // Visibility is applied to the whole content block rather than to the message text alone,
        // so a null message hides the block that contains it.
        setVisibleIfNotNull(contentLayout, message);
        messageView.setText(message);
        return this;
    }
    public CommonDialog setMessageTextSize() {
        // The one-argument setTextSize uses scaled pixels, so this is a fixed 20sp.
        messageView.setTextSize(20);
        return this;
    }
    public CommonDialog setCloseIcon(@DrawableRes int drawableRes) {
        // The int argument is boxed to a non-null Integer, so this always makes the title bar
        // visible.
        setVisibleIfNotNull(titleBar, drawableRes);


        closeButton.setImageResource(drawableRes);
        return this;
    }

    public CommonDialog setSureText(CharSequence label) {
        // Making the button visible here means a label alone is enough to show it.
        sureButton.setVisibility(View.VISIBLE);
        sureButton.setText(label);
        return this;
    }

    public CommonDialog setSureListener(final View.OnClickListener listener) {
        sureButton.setVisibility(View.VISIBLE);
        sureButton.setOnClickListener(listener);
        return this;
    }

    public CommonDialog setCloseListener(final View.OnClickListener listener) {
        // This also re-shows the close button, undoing an earlier hideCloseButton.
        closeButton.setVisibility(View.VISIBLE);
        closeButton.setOnClickListener(listener);
        return this;
    }

    public CommonDialog clearCustomView() {
        // The count check only skips a call when there is nothing to remove.
        if (customContainer.getChildCount() > 0) {
            customContainer.removeAllViews();
        }
        return this;
    }

    /**
     * Shared helper: null means GONE, which also frees the view's space in the layout, and
     * anything else means VISIBLE.
     */
    public static void setVisibleIfNotNull(View view, Object value) {
        if (value == null) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * show left confirm button and right confirm button both
     */
    public CommonDialog showTwoChoiceButtons() {
        // The single button is made GONE so the pair can take its place.
        sureButton.setVisibility(View.GONE);
        leftButton.setVisibility(View.VISIBLE);
        rightButton.setVisibility(View.VISIBLE);
        return this;
    }

    public CommonDialog setLeftText(String label) {
        // Each left or right setter makes its own button visible, so one button of the pair can
        // appear without showTwoChoiceButtons.
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setText(label);
        return this;
    }

    public CommonDialog setRightText(String label) {
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText(label);
        return this;
    }

    public CommonDialog setLeftListener(final View.OnClickListener listener) {
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setOnClickListener(listener);
        return this;
    }

    public CommonDialog setRightListener(final View.OnClickListener listener) {
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setOnClickListener(listener);
        return this;
    }
    public CommonDialog hideTitleBar() {
        // GONE removes the whole title bar, close button included, from the layout.
        titleBar.setVisibility(View.GONE);
        return this;
    }
    public CommonDialog setTopMessage(String str) {
        // Once set, the top message stays visible; passing null only clears its text.
        topMessageView.setVisibility(View.VISIBLE);
        topMessageView.setText(str);
        return this;
    }
    /**
     * Unwraps context wrappers through getBaseContext until it reaches an Activity. It returns
     * null when given null, or when the chain ends in a context that is neither an Activity nor a
     * wrapper. For example, a themed wrapper around an Activity yields that Activity.
     */
    public static Activity scanForActivity(Context context) {
        Context context1 = context;
        while (context1  != null ) {
            if (context1 instanceof Activity) {
                return (Activity) context1;
            } else if (context1 instanceof ContextWrapper) {
                context1 = ((ContextWrapper) context1 ).getBaseContext();
            } else {
                return null;
            }
        }

        return null;
    }

    public CommonDialog hideCloseButton() {
        // INVISIBLE keeps the button's space in the title bar, unlike hideTitleBar, which uses
        // GONE.
        closeButton.setVisibility(View.INVISIBLE);
        return this;
    }
}

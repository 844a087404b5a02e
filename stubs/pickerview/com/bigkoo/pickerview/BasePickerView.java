// Stand-in for Android-PickerView 3.x BasePickerView (a dialog; wheels go in the layout's "optionspicker"/"timepicker" view, else its root)
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

public abstract class BasePickerView {
    public com.bigkoo.pickerview.b.b j;
    final Context context;
    private final ViewGroup box;
    private final Dialog dialog;

    BasePickerView(Context context, int layoutRes, com.bigkoo.pickerview.b.a customListener, boolean isDialog,
                   boolean cancelable, String wheelsId) {
        this.context = context;
        View root = LayoutInflater.from(context).inflate(layoutRes, null);
        if (customListener != null) customListener.a(root);
        View w = root.findViewById(context.getResources().getIdentifier(wheelsId, "id", context.getPackageName()));
        box = w instanceof ViewGroup ? (ViewGroup) w : new LinearLayout(context);
        if (w == null) ((ViewGroup) root).addView(box);
        // Always opens a Dialog; in the library only dialog mode does, and otherwise the picker is
        // laid over the activity's content view.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(cancelable);
        if (!isDialog) dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setOnDismissListener(d -> {
            if (j != null) j.a();
        });
    }

    NumberPicker addWheel(NumberPicker.OnValueChangeListener listener) {
        // Wheels are platform NumberPickers here, whereas Android-PickerView draws its own
        // WheelView.
        NumberPicker p = new NumberPicker(context);
        p.setOnValueChangedListener(listener);
        box.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return p;
    }

    public abstract void a();

    public void e() {
        dialog.show();
    }

    public void d() {
        dialog.show();
    }

    public void g() {
        dialog.dismiss();
    }
}

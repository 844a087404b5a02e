// Stand-in for Android-PickerView 3.x OptionsPickerView (obfuscated names kept as the callers write them)
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.Arrays;
import java.util.List;

public class a_2 extends BasePickerView {
    private final b listener;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private final int[] sel = new int[3];
    private List[] options = new List[3];

    public interface b {
        void a(int options1, int options2, int options3);
    }

    public static class a {
        public boolean y, p;
        public int j;
        private final Context context;
        private final b listener;
        private int layoutRes;
        private com.bigkoo.pickerview.b.a customListener;

        public a(Context context, b listener) {
            this.context = context;
            this.listener = listener;
        }

        public a a(int layoutRes, com.bigkoo.pickerview.b.a customListener) {
            this.layoutRes = layoutRes;
            this.customListener = customListener;
            return this;
        }

        public a_2 a() {
            return new a_2(this);
        }
    }

    a_2(a builder) {
        super(builder.context, builder.layoutRes, builder.customListener, builder.y, builder.p, "optionspicker");
        listener = builder.listener;
        for (int i = 0; i < 3; i++) {
            int level = i;
            // Each level here is a plain Android NumberPicker. The library instead draws its own
            // WheelView for each level.
            wheels[i] = addWheel((p, old, v) -> {
                sel[level] = v;
                refresh(level + 1);
            });
        }
    }

    public void a(List options1, List options2, List options3) {
        options = new List[]{options1, options2, options3};
        refresh(0);
    }

    public void a(int option1) {
        a(option1, 0, 0);
    }

    public void a(int option1, int option2) {
        a(option1, option2, 0);
    }

    public void a(int option1, int option2, int option3) {
        sel[0] = option1;
        sel[1] = option2;
        sel[2] = option3;
        refresh(0);
    }

    @Override
    public void a() {
        listener.a(sel[0], sel[1], sel[2]);
    }

    private void refresh(int from) {
        for (int i = from; i < 3; i++) {
            List l = options[i];
            for (int k = 0; k < i && l != null; k++) l = sel[k] < l.size() ? (List) l.get(sel[k]) : null;
            NumberPicker w = wheels[i];
            w.setVisibility(l == null ? View.GONE : View.VISIBLE);
            if (l == null) continue;
            String[] texts = new String[Math.max(1, l.size())];
            Arrays.fill(texts, "");
            for (int k = 0; k < l.size(); k++) {
                Object o = l.get(k);
                texts[k] = o instanceof IPickerViewData ? ((IPickerViewData) o).getPickerViewText() : String.valueOf(o);
            }
            sel[i] = Math.max(0, Math.min(sel[i], texts.length - 1));
            w.setDisplayedValues(null);
            w.setMinValue(0);
            w.setMaxValue(texts.length - 1);
            w.setDisplayedValues(texts);
            w.setValue(sel[i]);
        }
    }
}

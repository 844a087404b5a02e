// Stand-in for Android-PickerView 3.x TimePickerView (obfuscated names kept as the callers write them)
package com.bigkoo.pickerview;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class b_2 extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final b listener;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar date, start, end;

    public interface b {
        void a(Date date);
    }

    public static class a {
        public int a, l;
        public com.bigkoo.pickerview.b.a b;
        public boolean[] e = {true, true, true, true, true, true};
        public Calendar r, s, t;
        public boolean G, x;
        private final Context context;
        private final b listener;

        public a(Context context, b listener) {
            this.context = context;
            this.listener = listener;
        }
    }

    public b_2(a builder) {
        super(builder.context, builder.a, builder.b, builder.G, builder.x, "timepicker");
        listener = builder.listener;
        date = builder.r != null ? (Calendar) builder.r.clone() : Calendar.getInstance();
        start = builder.s;
        end = builder.t;
        for (int i = 0; i < 6; i++) {
            if (!builder.e[i]) continue;
            int f = FIELDS[i];
            // Each enabled date or time field gets a plain Android NumberPicker here. The library
            // instead uses its own WheelView widgets.
            wheels[i] = addWheel((p, old, v) -> {
                int day = date.get(Calendar.DAY_OF_MONTH);
                date.set(Calendar.DAY_OF_MONTH, 1);
                date.set(f, f == Calendar.MONTH ? v - 1 : v);
                if (f != Calendar.DAY_OF_MONTH)
                    date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
                update();
            });
        }
        update();
    }

    private void update() {
        if (start != null && date.before(start)) date.setTimeInMillis(start.getTimeInMillis());
        if (end != null && date.after(end)) date.setTimeInMillis(end.getTimeInMillis());
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null) continue;
            int f = FIELDS[i], off = f == Calendar.MONTH ? 1 : 0;
            wheels[i].setMinValue(f == Calendar.YEAR ? (start != null ? start.get(f) : 1900) : date.getActualMinimum(f) + off);
            wheels[i].setMaxValue(f == Calendar.YEAR ? (end != null ? end.get(f) : 2100) : date.getActualMaximum(f) + off);
            wheels[i].setValue(date.get(f) + off);
        }
    }

    @Override
    public void a() {
        listener.a(date.getTime());
    }
}

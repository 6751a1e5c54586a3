/*
 * Stand-in for the picker library: a time picker with its own 取消 and 确定 over up to six wheels
 * (year, month, day, hour, minute, second; Android's NumberPicker), starting at now. 确定 hands the
 * picked time to the listener.
 */
package com.bigkoo.pickerview.f;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.d.e;
import com.bigkoo.pickerview.d.f;

import java.util.Calendar;
import java.util.Date;

public class j extends a {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0};
    /**
     * In this stub the day wheel always runs from 1 to 31, and date() clamps a day past the
     * month's end when it reads the wheels. The picker library instead narrows its day wheel to
     * the chosen month's length.
     */
    private static final int[] MAX = {2100, 12, 31, 23, 59, 59};
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];

    public j(Context context, final f listener, final e changeListener, boolean[] shown, boolean dialogMode,
             int submitColor, int cancelColor) {
        super(context, dialogMode);
        LinearLayout bar = new LinearLayout(context);
        bar.addView(button("取消", cancelColor, v -> dismiss()), new LinearLayout.LayoutParams(0, 120, 1));
        bar.addView(button("确定", submitColor, v -> {
            listener.onTimeSelect(date(), v);
            dismiss();
        }), new LinearLayout.LayoutParams(0, 120, 1));
        container.addView(bar);
        LinearLayout row = new LinearLayout(context);
        Calendar now = Calendar.getInstance();
        for (int i = 0; i < FIELDS.length; i++) {
            wheels[i] = new NumberPicker(context);
            wheels[i].setMinValue(MIN[i]);
            wheels[i].setMaxValue(MAX[i]);
            wheels[i].setValue(now.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0));
            wheels[i].setVisibility(shown[i] ? View.VISIBLE : View.GONE);
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> changeListener.onTimeSelectChanged(date()));
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        container.addView(row);
    }

    private TextView button(String text, int color, View.OnClickListener onClick) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(onClick);
        return button;
    }

    /** The wheels' time; a day past the month's end becomes its last day. */
    private Date date() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1,
                wheels[3].getValue(), wheels[4].getValue(), wheels[5].getValue());
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(wheels[2].getValue(), calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return calendar.getTime();
    }
}

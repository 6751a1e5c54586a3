/*
 * Stand-in for the picker library: a one-wheel options picker (Android's NumberPicker) under the
 * caller's own layout. returnData hands the selected index to the listener.
 */
package com.bigkoo.pickerview.f;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.d.d_2;

import java.util.List;

public class h extends a {
    private final d_2 listener;
    private final NumberPicker wheel;
    private List<?> items;

    public h(Context context, d_2 listener, int layout, com.bigkoo.pickerview.d.a_2 customListener, int textColor) {
        super(context, false);
        this.listener = listener;
        View custom = LayoutInflater.from(context).inflate(layout, container, false);
        container.addView(custom);
        customListener.customLayout(custom);
        wheel = new NumberPicker(context);
        wheel.setTextColor(textColor);
        container.addView(wheel);
    }

    /** The items to pick from, each shown by its toString. */
    public void a(List<?> items) {
        this.items = items;
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = items.get(i).toString();
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(names.length - 1, 0));
        wheel.setDisplayedValues(names.length > 0 ? names : null);
    }

    public void returnData() {
        if (!items.isEmpty()) {
            listener.onOptionsSelect(wheel.getValue(), 0, 0, container);
        }
    }
}

/* Stand-in for the picker library (not served under these names): builds a time picker, f.j. */
package com.bigkoo.pickerview.b;

import android.content.Context;

import com.bigkoo.pickerview.d.e;
import com.bigkoo.pickerview.d.f;
import com.bigkoo.pickerview.f.j;

public class b_2 {
    private final Context context;
    private final f listener;
    private e changeListener;
    private boolean[] shown;
    private boolean dialogMode;
    private int submitColor;
    private int cancelColor;

    public b_2(Context context, f listener) {
        this.context = context;
        this.listener = listener;
    }

    public b_2 a(e changeListener) {
        this.changeListener = changeListener;
        return this;
    }

    /** Which wheels show: year, month, day, hour, minute, second. */
    public b_2 a(boolean[] shown) {
        this.shown = shown;
        return this;
    }

    /** Shown as a dialog. */
    public b_2 b(boolean dialogMode) {
        this.dialogMode = dialogMode;
        return this;
    }

    /** 确定's colour. */
    public b_2 d(int color) {
        submitColor = color;
        return this;
    }

    /** 取消's colour. */
    public b_2 b(int color) {
        cancelColor = color;
        return this;
    }

    public j a() {
        return new j(context, listener, changeListener, shown, dialogMode, submitColor, cancelColor);
    }
}

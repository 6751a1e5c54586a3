/* Stand-in for the picker library (not served under these names): builds an options picker, f.h. */
package com.bigkoo.pickerview.b;

import android.content.Context;

import com.bigkoo.pickerview.d.d_2;
import com.bigkoo.pickerview.f.h;

public class a_2 {
    private final Context context;
    private final d_2 listener;
    private int textColor;
    private int layout;
    private com.bigkoo.pickerview.d.a_2 customListener;

    public a_2(Context context, d_2 listener) {
        this.context = context;
        this.listener = listener;
    }

    /** The wheel's text colour. */
    public a_2 c(int color) {
        textColor = color;
        return this;
    }

    /** A second colour of the picker's: the stand-in has nothing more to colour. */
    public a_2 b(int color) {
        return this;
    }

    /** The layout inflated above the wheel; customListener gets it to wire its own buttons. */
    public a_2 a(int layout, com.bigkoo.pickerview.d.a_2 customListener) {
        this.layout = layout;
        this.customListener = customListener;
        return this;
    }

    public h a() {
        return new h(context, listener, layout, customListener, textColor);
    }
}

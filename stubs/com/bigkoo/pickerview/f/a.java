/*
 * Stand-in for the picker library (not served under these names): what both pickers share. The
 * picker's views sit in a container at the bottom, shown in a Dialog in dialog mode, else laid over
 * the activity's content.
 */
package com.bigkoo.pickerview.f;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class a {
    protected final Context context;
    protected final LinearLayout container;
    private final Dialog dialog;

    protected a(Context context, boolean dialogMode) {
        this.context = context;
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        container.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        dialog = dialogMode ? new Dialog(context) : null;
    }

    /** The Dialog in dialog mode, else null. */
    public Dialog d() {
        return dialog;
    }

    /** The container of the picker's views. */
    public ViewGroup e() {
        return container;
    }

    /** Shows the picker. */
    public void l() {
        if (dialog != null) {
            FrameLayout root = new FrameLayout(context);
            root.addView(container);
            dialog.setContentView(root);
            dialog.show();
        } else {
            ((ViewGroup) ((Activity) context).findViewById(android.R.id.content)).addView(container);
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (container.getParent() != null) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
    }
}

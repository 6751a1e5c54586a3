/*
 * A confirmation dialog: the content with 取消 and 确定 (in the confirm colour). 确定 dismisses it
 * and calls the callback's confirm; 取消 only dismisses it.
 */
package com.ixtalor.qingkcloud.general.commonview.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Wraps a built AlertDialog together with the colour that its 确定 button takes on each show.
 */
public class TipDialog {
    private final AlertDialog dialog;
    private final int confirmColor;

    private TipDialog(AlertDialog dialog, int confirmColor) {
        this.dialog = dialog;
        this.confirmColor = confirmColor;
    }

    public void show() {
        dialog.show();
        // The button exists only once show has created the dialog's views, so the colour has to be
        // set after show.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(confirmColor);
    }

    public static class Builder {
        public interface Callback {
            void confirm();
        }

        private String content;
        /**
         * 0 when setConfirmColor is never called, which is a fully transparent colour int.
         */
        private int confirmColor;
        private Callback callback;

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setConfirmColor(int confirmColor) {
            this.confirmColor = confirmColor;
            return this;
        }

        public Builder setCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * Each call builds a new AlertDialog, so one Builder can make several dialogs.
         */
        public TipDialog bulid(Context context) {
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setMessage(content)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", (d, which) -> callback.confirm())
                    .create();
            return new TipDialog(dialog, confirmColor);
        }
    }
}

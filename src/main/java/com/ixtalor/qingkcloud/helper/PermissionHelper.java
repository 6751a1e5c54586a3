package com.ixtalor.qingkcloud.helper;

import android.app.Activity;

/** Asks for permissions through the permission library; onGranted (may be null) runs once they are granted. */
public class PermissionHelper {
    private final Activity activity;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public void request(final Runnable onGranted, String[] permissions) {
        com.yanzhenjie.permission.b_2.a(activity).a().a(permissions)
                .a(granted -> {
                    if (onGranted != null) {
                        onGranted.run();
                    }
                })
                .b(denied -> {
                })
                .start();
    }
}

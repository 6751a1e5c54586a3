/*
 * Stand-in for the permission library (not served under these names). start() stands in for the
 * system's prompt: it answers from the grant state that the host holds, runs the granted action
 * when all are granted, else remembers the request as denied and runs the denied action.
 */
package com.yanzhenjie.permission;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.Arrays;

public class b_2 {
    private final Context context;
    private String[] permissions;
    private a onGranted;
    private a onDenied;

    private b_2(Context context) {
        this.context = context;
    }

    /** True when every permission is granted. */
    public static boolean b(Context context, String... permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** True when one of them was denied by an earlier request and is still not granted. */
    public static boolean a(Context context, String... permissions) {
        for (String permission : permissions) {
            if (denied(context).getBoolean(permission, false) && !b(context, permission)) {
                return true;
            }
        }
        return false;
    }

    public static b_2 a(Context context) {
        return new b_2(context);
    }

    private static SharedPreferences denied(Context context) {
        return context.getSharedPreferences("permission_denied", Context.MODE_PRIVATE);
    }

    /** The runtime permissions. */
    public b_2 a() {
        return this;
    }

    public b_2 a(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public b_2 a(a onGranted) {
        this.onGranted = onGranted;
        return this;
    }

    public b_2 b(a onDenied) {
        this.onDenied = onDenied;
        return this;
    }

    public void start() {
        if (b(context, permissions)) {
            onGranted.a(Arrays.asList(permissions));
            return;
        }
        SharedPreferences.Editor editor = denied(context).edit();
        for (String permission : permissions) {
            editor.putBoolean(permission, true);
        }
        editor.apply();
        onDenied.a(Arrays.asList(permissions));
    }
}

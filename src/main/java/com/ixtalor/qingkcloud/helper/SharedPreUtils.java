package com.ixtalor.qingkcloud.helper;

import android.content.Context;
import android.preference.PreferenceManager;

public class SharedPreUtils {
    /** A string of the app's default preferences, "" when it is absent. */
    public static String getPreStringInfo(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }
}

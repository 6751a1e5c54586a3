/*
 * Writes debug messages to the Android log under the given tag.
 */
package com.ixtalor.qingkcloud.helper;

import android.util.Log;

public class PrintLog {
    public static void printDebug(String tag, String msg) {
        Log.d(tag, msg);
    }
}

/*
 * Stand-in for the Tencent location SDK's logger (not served): the two calls the qimei task code
 * makes, written to the Android log.
 */
package com.tencent.location.qimei.log;

import android.util.Log;

public class Logger {
    private static final String TAG = "qimei";

    public static void log(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, "exception", throwable);
    }
}

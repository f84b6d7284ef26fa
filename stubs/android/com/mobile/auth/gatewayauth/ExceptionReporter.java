/*
 * Stand-in for the exception reporter of the one-click sign-in SDK (not served), called by
 * com.mobile.auth.y.SdkLog: it writes the exception to the Android log.
 */
package com.mobile.auth.gatewayauth;

import android.util.Log;

public class ExceptionReporter {
    public static void report(Throwable throwable) {
        Log.e("gatewayauth", "exception", throwable);
    }
}

/*
 * Stand-in for an obfuscated exception reporter of the one-click sign-in SDK (not served), called
 * by com.mobile.auth.y.e_2: it writes the exception to the Android log.
 */
package com.mobile.auth.gatewayauth;

import android.util.Log;

public class a_2 {
    public static void a(Throwable throwable) {
        Log.e("gatewayauth", "exception", throwable);
    }
}

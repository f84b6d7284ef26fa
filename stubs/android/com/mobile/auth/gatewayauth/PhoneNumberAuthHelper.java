/*
 * Stand-in for the carrier one-click sign-in SDK (com.mobile.auth.gatewayauth), a sign-in service
 * that cannot be had here: without a carrier network it can never read the phone number, so every
 * token request fails and the app goes on to the code sign-in.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;

public class PhoneNumberAuthHelper {
    private final TokenResultListener listener;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(listener);
    }

    public void getLoginToken(Context context, int timeoutMillis) {
        // Fails at once and ignores timeoutMillis, which the SDK uses as its limit on waiting for
        // the carrier.
        listener.onTokenFailed("no carrier network");
    }
}

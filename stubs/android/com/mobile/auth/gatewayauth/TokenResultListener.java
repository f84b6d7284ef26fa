/*
 * Stand-in for the one-click sign-in SDK's token callback (see PhoneNumberAuthHelper).
 */
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String token);

    void onTokenFailed(String reason);
}

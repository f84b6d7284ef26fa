/*
 * Checks the sign-in NewDesktopActivity performs once the agreement is stored: the token ends up
 * in SPUtils and the user in UserInfo. openDesktopAndSignIn sets the flag, builds the desktop,
 * waits on the backend and returns the stored token. Between calls, tests clear UserInfo or plant
 * a token to choose which path runs.
 */
package com.stx.vitualdk.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.text.TextUtils;

import com.stx.vitualdk.BackendRule;
import com.stx.vitualdk.activity.NewDesktopActivity;
import com.stx.vitualdk.utils.KeyConfig;
import com.stx.vitualdk.utils.SPUtils;
import com.stx.vitualdk.utils.UserInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The desktop's automatic register/login (BaseActivity.autoLogin) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    @Rule
    public final BackendRule server = new BackendRule();
    private final Application app = RuntimeEnvironment.getApplication();

    private String openDesktopAndSignIn() {
        // Stored before the desktop is built, so the activity sees the agreement when it starts.
        SPUtils.put(app, KeyConfig.KEY_IS_AGREE_AGREEMENT, true);
        Robolectric.buildActivity(NewDesktopActivity.class).setup();
        server.awaitQuiet();
        return SPUtils.get(app, "token");
    }

    @Test
    public void firstStartRegistersThenKnownTokenLogsIn() {
        String token = openDesktopAndSignIn();
        // A fresh registration yields a 32-character token, matching the user bean, and package
        // user 1001.
        assertEquals(32, token.length());
        assertEquals(token, UserInfo.getUserBean().getToken());
        assertEquals("1001", UserInfo.getPackageUserid());

        // Clearing UserInfo but putting the token back makes the second open log in with it, and
        // it must get the same token.
        UserInfo.saveUserInfo(null);
        SPUtils.put(app, "token", token);
        assertEquals(token, openDesktopAndSignIn());
        assertEquals("1001", UserInfo.getUserBean().getPackageuserid());
    }

    @Test
    public void unknownTokenFallsBackToRegister() {
        // A token the backend does not know is replaced by a newly registered one, not kept.
        SPUtils.put(app, "token", "gone");
        String token = openDesktopAndSignIn();
        assertNotEquals("gone", token);
        assertEquals(token, UserInfo.getToken());
        assertEquals("1001", UserInfo.getPackageUserid());
    }

    @Test
    public void knownDeviceWithoutTokenGetsItsUserBack() {
        String first = openDesktopAndSignIn();
        // Unlike the first test, the token is not put back after clearing; the device still gets
        // package user 1001 back, under a new token.
        UserInfo.saveUserInfo(null);
        String again = openDesktopAndSignIn();
        assertNotEquals(first, again);
        assertEquals("1001", UserInfo.getUserBean().getPackageuserid());
        assertEquals(again, UserInfo.getUserBean().getToken());
    }

    @Test
    public void brokenAnswerLeavesTheAppSignedOut() {
        // A non-JSON answer must leave the token read from SPUtils as "" and no user bean at all.
        server.backend.answerNextWith("<html>busy</html>");
        assertEquals("", openDesktopAndSignIn());
        assertNull(UserInfo.getUserBean());
        assertEquals(true, TextUtils.isEmpty(UserInfo.getToken()));
    }
}

/*
 * Drives SplashActivity under Robolectric with the backend rule in place. Each test builds it from
 * the launcher intent that the package manager resolves. The tests check four things: the hand-off
 * to NewDesktopActivity at exactly 1.5 s, the immediate finish when an existing task is brought to
 * front, the launch counter and comment flag in SPUtils, and the baidu_mobstat preferences. Those
 * preferences must be authorized and counted only once the agreement flag has been stored.
 */
package com.stx.vitualdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.stx.vitualdk.BackendRule;
import com.stx.vitualdk.R;
import com.stx.vitualdk.utils.SPUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Rule
    public final BackendRule server = new BackendRule();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Resolves the launcher intent through the package manager and asserts that it targets
     * SplashActivity, so every test fails early if the manifest's launcher entry moves to another
     * activity.
     */
    private Intent launcherIntent() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * setup() runs the activity through create, start, resume and visible, but anything the
     * activity posts with a delay stays queued on the main looper until a test idles it.
     */
    private SplashActivity launch(Intent intent) {
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    @Test
    public void startShowsSplashThenDesktopAfterOneAndAHalfSeconds() {
        SplashActivity splash = launch(launcherIntent());
        assertTrue(splash.findViewById(android.R.id.content) != null);
        assertFalse(splash.isFinishing());

        // 1400 ms is just short of the delay, so nothing may have started yet and the splash must
        // still be alive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // The next 100 ms brings the total to 1500 ms, which pins the hand-off to exactly 1.5 s
        // rather than some time later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(NewDesktopActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Building the desktop from the captured intent proves that the intent is usable and that
        // the desktop's sliding layout ends up shown.
        NewDesktopActivity desktop = Robolectric.buildActivity(NewDesktopActivity.class, next).setup().get();
        assertTrue(desktop.findViewById(R.id.sliding_layout).isShown());
    }

    @Test
    public void broughtToFrontFinishesAtOnce() {
        // With FLAG_ACTIVITY_BROUGHT_TO_FRONT the splash must already be finishing after setup and
        // must never start the desktop, even after 2 s, which is past the 1.5 s delay.
        Intent intent = launcherIntent().addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        SplashActivity splash = launch(intent);
        assertTrue(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void launchCountResetsCommentFlagOnlyOnFirstLaunch() {
        // The default of true on the read means the first launch (count 1) must actively write
        // is_comment_suc as false.
        launch(launcherIntent());
        assertEquals(1, SPUtils.get(app, "is_sec_lucher_app", 0));
        assertEquals(false, SPUtils.get(app, "is_comment_suc", true));

        // The flag is set to true before the second launch, so it staying true at count 2 shows
        // the reset happens only on the first launch.
        SPUtils.put(app, "is_comment_suc", true);
        launch(launcherIntent());
        assertEquals(2, SPUtils.get(app, "is_sec_lucher_app", 0));
        assertEquals(true, SPUtils.get(app, "is_comment_suc", false));
    }

    @Test
    public void statisticsStartOnlyAfterTheAgreement() {
        SharedPreferences stats = app.getSharedPreferences("baidu_mobstat", Context.MODE_PRIVATE);
        launch(launcherIntent());
        // Reading with a default of true means the launch must write authorized=false, not merely
        // leave the key unset; starts may stay absent.
        assertFalse(stats.getBoolean("authorized", true));
        assertEquals(0, stats.getInt("starts", 0));

        // Once is_agree_agreement is stored, the next launch must authorize statistics and count
        // exactly one start.
        SPUtils.put(app, "is_agree_agreement", true);
        launch(launcherIntent());
        assertTrue(stats.getBoolean("authorized", false));
        assertEquals(1, stats.getInt("starts", 0));
    }
}

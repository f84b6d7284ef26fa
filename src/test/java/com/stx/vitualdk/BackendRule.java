/*
 * A JUnit rule that starts a Backend before each test, routes the app's HTTP hosts to it and
 * stores no signed-in user; after the test it cancels OkGo's calls and stops the Backend. Its
 * helpers drive the app under Robolectric's paused main looper. Screens are built with setup(),
 * taps go through click, and awaitQuiet follows anything that sends requests, because answers come
 * back on OkHttp threads and reach the UI only once the looper is run.
 */
package com.stx.vitualdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.lzy.okgo.OkGo;
import com.stx.vitualdk.activity.NewDesktopActivity;
import com.stx.vitualdk.activity.SignInActivity;
import com.stx.vitualdk.bean.Constants;
import com.stx.vitualdk.utils.KeyConfig;
import com.stx.vitualdk.utils.SPUtils;
import com.stx.vitualdk.utils.UserInfo;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import java.util.function.BooleanSupplier;

import app.api.HttpApi;
import backend.Backend;
import okhttp3.Dispatcher;

/**
 * Starts the backend stand-in for one test, points the app's hosts at it, and waits for answers.
 */
public class BackendRule extends ExternalResource {
    /**
     * Tests use this to read issued codes and to change server-side state, such as VIP grants and
     * feedback replies.
     */
    public Backend backend;

    @Override
    protected void before() throws Throwable {
        backend = new Backend().pointAppHere();
        HttpApi.configureHosts(false);
        UserInfo.saveUserInfo(null);
    }

    @Override
    protected void after() {
        // Cancelled before the Backend stops, so no call is still under way when the server goes.
        OkGo.getInstance().cancelAll();
        backend.stop();
    }

    /** Clicks as a user would: one at a time, each handled before the next. */
    public static void click(View view) {
        // Runs anything already posted first, so the tap lands on a settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        // Advances the fake clock by half a second, which also runs delayed posts the tap caused.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The app's start as far as the desktop, agreement and permissions given: a signed-in user exists. */
    public NewDesktopActivity startApp() {
        Application app = RuntimeEnvironment.getApplication();
        // These three preferences skip the agreement prompt, the desktop guide and the permission
        // dialog, so setup() goes straight to the desktop.
        SPUtils.put(app, KeyConfig.KEY_IS_AGREE_AGREEMENT, true);
        SPUtils.put(app, KeyConfig.KEY_SHOW_DESKTOP_GUIDE, false);
        SPUtils.put(app, Constants.SP_SHOW_PERMISSION_DIALOG, false);
        NewDesktopActivity desktop = Robolectric.buildActivity(NewDesktopActivity.class).setup().get();
        awaitQuiet();
        return desktop;
    }

    /** Signs in on the sign-in screen with a phone number and the code the stand-in sent to it. */
    public SignInActivity signInWithPhone(String tel) {
        SignInActivity screen = Robolectric.buildActivity(SignInActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.input_mobile)).setText(tel);
        ((CheckBox) screen.findViewById(R.id.checkbox)).setChecked(true);
        click(screen.findViewById(R.id.tv_sign));
        // Once the code request is answered, the code the Backend issued for this number is typed
        // into the same input_mobile field.
        awaitQuiet();
        ((EditText) screen.findViewById(R.id.input_mobile)).setText(backend.issuedCode(tel));
        click(screen.findViewById(R.id.tv_next));
        awaitQuiet();
        return screen;
    }

    /** Runs the main looper until the condition holds (answers arrive on OkHttp's threads). */
    public void await(BooleanSupplier condition) {
        // The ten-second limit is on the wall clock, because the answers come from real threads.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idled on every turn, because an answer posted from an OkHttp thread runs only when
            // the looper is run.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                // A short real sleep gives the network threads time between polls.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until no request is under way and every answer has been handled. */
    public void awaitQuiet() {
        Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        // Checked first: while a call is running or queued, its answer hasn't been posted yet.
        await(() -> dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0);
        // Then the looper runs what the ended calls posted; checking idleness before the calls end
        // could pass before those posts exist.
        await(() -> shadowOf(Looper.getMainLooper()).isIdle());
    }
}

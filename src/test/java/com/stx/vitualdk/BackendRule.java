package com.stx.vitualdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.stx.vitualdk.utils.UserInfo;

import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

import app.api.HttpApi;
import backend.Backend;
import okhttp3.Dispatcher;

/**
 * Starts the backend stand-in for one test, points the app's hosts at it, and waits for answers.
 */
public class BackendRule extends ExternalResource {
    public Backend backend;

    @Override
    protected void before() throws Throwable {
        backend = new Backend().pointAppHere();
        HttpApi.configureHosts(false);
        UserInfo.saveUserInfo(null);
    }

    @Override
    protected void after() {
        OkGo.getInstance().cancelAll();
        backend.stop();
    }

    /** Runs the main looper until the condition holds (answers arrive on OkHttp's threads). */
    public void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until no request is under way and every answer has been handled. */
    public void awaitQuiet() {
        Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        await(() -> dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0);
        await(() -> shadowOf(Looper.getMainLooper()).isIdle());
    }
}

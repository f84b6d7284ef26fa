/*
 * Stores the Application in a static field when it is created and configures HttpApi hosts from
 * BuildInfo.DEBUG. Both getters return that field, so they give null if called before onCreate has
 * run.
 */
package com.stx.vitualdk.app;

import android.app.Application;
import android.content.Context;

import app.api.HttpApi;
import app.vitual.BuildInfo;

/**
 * The application object. The same application context is reached as getInstance() and
 * getContext().
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        HttpApi.configureHosts(BuildInfo.DEBUG);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return getInstance();
    }
}

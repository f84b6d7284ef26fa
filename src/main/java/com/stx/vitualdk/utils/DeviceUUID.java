/*
 * Returns the id stored in preferences, or makes a random UUID on first use and stores it.
 */
package com.stx.vitualdk.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

/**
 * An id for this install, made once and kept under KeyConfig.KEY_USER_ONLY_UUID.
 */
public class DeviceUUID {

    /**
     * synchronized, so two first calls in this process cannot each make and store a different id.
     */
    public static synchronized String id(Context context) {
        String id = SPUtils.get(context, KeyConfig.KEY_USER_ONLY_UUID);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            SPUtils.put(context, KeyConfig.KEY_USER_ONLY_UUID, id);
        }
        return id;
    }
}

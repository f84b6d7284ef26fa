/*
 * Keeps the last Toast in a static field and cancels it before the next one is shown.
 */
package com.stx.vitualdk.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * One toast at a time: a new message replaces the one on screen.
 */
public class ToastUtil {
    private static Toast toast;

    public static void showToast(Context context, String msg) {
        cancelToast();
        // The application context keeps the static toast from holding on to an activity.
        toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void cancelToast() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}

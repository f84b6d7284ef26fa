/*
 * Stand-in for Baidu's statistics SDK (com.baidu.mobstat), which is not served: it records whether
 * the user allowed statistics and counts the starts made while allowed, in its own preferences
 * file "baidu_mobstat". Nothing is sent anywhere.
 */
package com.baidu.mobstat;

import android.content.Context;
import android.content.SharedPreferences;

public class StatService {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("baidu_mobstat", Context.MODE_PRIVATE);
    }

    public static void setAuthorizedState(Context context, boolean authorized) {
        prefs(context).edit().putBoolean("authorized", authorized).apply();
    }

    public static void start(Context context) {
        SharedPreferences prefs = prefs(context);
        if (prefs.getBoolean("authorized", false)) {
            prefs.edit().putInt("starts", prefs.getInt("starts", 0) + 1).apply();
        }
    }
}

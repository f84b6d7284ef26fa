/*
 * Wraps one private preferences file, share_data. put picks the typed setter from the value's
 * runtime class, and get picks the typed getter from the default's class. A key must therefore be
 * read with a default of the type it was written with. Anything other than Integer, Boolean, Float
 * or Long is stored as its toString text.
 */
package com.stx.vitualdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences. get(ctx, key, default) returns a value of the default's type.
 */
public class SPUtils {
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // A Double becomes text, so 1.5d can be read back only as "1.5", with a String
            // default.
            editor.putString(key, object == null ? null : object.toString());
        }
        // apply writes to disk in the background, and the new value is visible to get at once.
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = sp(context);
        if (defaultObject instanceof Integer) {
            // Reading a key stored with another type throws ClassCastException, e.g. put(key, 1)
            // followed by get(key, "").
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    /**
     * The stored string, or "" when there is none.
     */
    public static String get(Context context, String key) {
        // The cast holds because a String default takes the getString branch. It fails when the
        // key was stored as a number or a boolean.
        return (String) get(context, key, "");
    }
}

/*
 * Stores Serializable objects with Java serialization in a folder under the app's cache directory,
 * with the key as the file name. get builds a new instance on each call, so instances with the
 * same name share files. put overwrites the key's file, and write failures are printed and
 * ignored.
 */
package com.stx.vitualdk.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A small file cache of serialized objects, one file per key in a folder of the app's cache. Each
 * read makes a new copy of the stored object.
 */
public class ACache {
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        // mkdirs returns false when the folder already exists, so its result is not checked.
        dir.mkdirs();
    }

    public static ACache get(Context context) {
        return get(context, "ACache");
    }

    public static ACache get(Context context, String cacheName) {
        return new ACache(new File(context.getCacheDir(), cacheName));
    }

    public void put(String key, Serializable value) {
        // The key is used directly as a file name, so it must be a valid name without path
        // separators.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, key)))) {
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The stored object, or null when there is none or it cannot be read.
     */
    public Object getAsObject(String key) {
        File file = new File(dir, key);
        if (!file.exists()) return null;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }
}

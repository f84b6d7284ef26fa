/*
 * Copies a single file into a target directory, from either the app's assets or the download
 * folder at the root of external storage. Both methods build the destination as filepath + "/" +
 * filename and create the directory if it is absent. They copy only when the destination file does
 * not exist yet, so an existing file is never overwritten. All exceptions are caught and printed,
 * so callers get no signal of failure.
 */
package com.stx.vitualdk.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

public class CopyFileFromAssets {

    /**
     * 将开发工程中资源目录（assets）下的文件复制到指定的目录
     * @param context         Android上下文
     * @param assets_filename 原文件名
     * @param filepath        要保存文件的路径
     * @param filename        要保存文件的文件名
     */
    public static void copyAssetsFile(Context context, String assets_filename, String filepath, String filename) {
        String saveFileName = filepath + "/" + filename;
        File file = new File(filepath);
        if (!file.exists()) {
            // mkdir creates only the last path level, and its result is not checked. If the
            // directory cannot be made, opening the output stream below throws, and the catch
            // skips the copy.
            file.mkdir();
        }
        try {
            file = new File(saveFileName);
            if (!file.exists()) {
                // try-with-resources closes both streams even when a read or write throws. The
                // exception then reaches the outer catch.
                try (InputStream is = context.getResources().getAssets().open(assets_filename);
                     FileOutputStream os = new FileOutputStream(saveFileName)) {
                    int len;
                    byte[] buffer = new byte[1024 * 7];
                    // read returns -1 at end of stream, which ends the loop. Each pass writes only
                    // the len bytes actually read, not the whole buffer.
                    while ((len = is.read(buffer)) > 0) {
                        os.write(buffer, 0, len);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void copyDownLoadFile(Context context, String assets_filename, String filepath, String filename) {
        String saveFileName = filepath + "/" + filename;
        File file = new File(filepath);
        if (!file.exists()) {
            file.mkdir();
        }
        try {
            file = new File(saveFileName);
            if (!file.exists()) {
                // Here the source comes from the download directory under external storage, so
                // assets_filename names a file in that folder, not an asset.
                String sdPath = Environment.getExternalStorageDirectory() + "/";
                String customPath = sdPath + "download";
                try (InputStream is = new FileInputStream(customPath + "/" + assets_filename);
                     FileOutputStream os = new FileOutputStream(saveFileName)) {
                    int len;
                    byte[] buffer = new byte[1024 * 7];
                    while ((len = is.read(buffer)) > 0) {
                        os.write(buffer, 0, len);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

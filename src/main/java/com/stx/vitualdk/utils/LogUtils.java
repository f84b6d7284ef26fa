/*
 * Appends log messages as plain lines to files in the public Downloads/logs folder, but only when
 * both static flags, Debug and writefile, are true; if either is false, nothing is written.
 */
package com.stx.vitualdk.utils;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class LogUtils {

    public static boolean Debug;

    public static boolean writefile;

    public static void d(String tag, String msg) {
        if(LogUtils.Debug&&!TextUtils.isEmpty(msg)){
            writefile("d",msg);
        }
    }

    public static void d(String msg) {
        if(LogUtils.Debug&&!TextUtils.isEmpty(msg)){
            writefile("d",msg);
        }
    }

    public static void i(String tag, String msg) {
        if(LogUtils.Debug&&!TextUtils.isEmpty(msg)){
            writefile("i",msg);
        }
    }

    /**
     * w writes to the same e.log file as e. In every method the tag is not written, and empty
     * messages are skipped.
     */
    public static void w(String tag, String msg) {
        if(LogUtils.Debug&&!TextUtils.isEmpty(msg)){
            writefile("e",msg);
        }
    }

    public static void e(String tag, String msg) {
        if(LogUtils.Debug&&!TextUtils.isEmpty(msg)){
            writefile("e",msg);
        }
    }

    public static void writefile(String fileName, String str){
        writefile(writefile, fileName, str);
    }

    public static void writefile(boolean enable, String fileName, String str){
        if(!enable) return;
        RandomAccessFile rf = null;
        try {
            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
                    + File.separator + "logs";
            File file = new File(path);
            if(!file.exists()){
                // mkdir creates only the last folder level, so the Downloads directory must
                // already exist.
                file.mkdir();
            }
            String filePath = path + File.separator + fileName+".log";

            rf = new RandomAccessFile(filePath, "rw");
            String content = str+ "\r\n";
            long fileLength = rf.length();
            // Seeking to the current length makes each write an append. writeBytes stores one byte
            // per char (its low eight bits), and each entry ends with a CR LF pair.
            rf.seek(fileLength);
            rf.writeBytes(content);
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            if(rf!=null) {
                try {
                    rf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


}

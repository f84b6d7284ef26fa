/*
 * Stores short strings as separate files, one per name, in a systemConfig folder under the shared
 * Documents directory. setLocation writes text with a user-id and file-name prefix, getLocation
 * reads a file back as one string, deleteLocation removes it, and writeSDFile does the raw
 * overwrite. The three entry points each rebuild the same folder path in the same way, so a change
 * to that path must be made in all three.
 */
package com.stx.vitualdk.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class LocationUtils {
    private LocationUtils() {
        // Throws so that this static-only class cannot be instantiated, even through reflection.
        throw new UnsupportedOperationException("cannot be instantiated");
    }


    /**
     * 删除磁盘上的文件
     * @param fileName
     */
    public static boolean deleteLocation(String fileName){
        String folderPath = "";
        try {
            // DIRECTORY_DOCUMENTS exists from API 19; older releases use the literal folder name
            // instead. If the lookup throws, the fallback root depends on whether the device runs
            // Android 10 or later.
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
                folderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath()+File.separator ;
            }else {
                folderPath = Environment.getExternalStoragePublicDirectory("Documents").getAbsolutePath()+ File.separator;
            }
        }catch (Exception e){
            folderPath = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? Environment.getRootDirectory()+File.separator : Environment.getExternalStorageDirectory()+File.separator;
        }

        folderPath = folderPath + "systemConfig";
        File file = new File(folderPath);
        if (!file.exists()) {
            // A missing folder or a missing file counts as success, since there is nothing to
            // delete.
            return true;
        }
        File file1 = new File(folderPath + "/" + fileName);
        if (!file1.exists()) {
            return true;
        }
        return file1.delete();
    }

    /**
     * 获取磁盘上的文件
     * @param fileName
     * @return
     */
    public static String getLocation(String fileName) {
        String folderPath = "";
        try {
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
                folderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath()+File.separator ;
            }else {
                folderPath = Environment.getExternalStoragePublicDirectory("Documents").getAbsolutePath()+ File.separator;
            }
        }catch (Exception e){
            folderPath = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? Environment.getRootDirectory()+File.separator : Environment.getExternalStorageDirectory()+File.separator;
        }

        folderPath = folderPath + "systemConfig";
        String res = "";
        File file = new File(folderPath);
        if (!file.exists()) {
            // Reading creates the folder and an empty file when they are absent, so a first read
            // leaves an empty file behind and returns "".
            file.mkdirs();
        }
        try {
            File file1 = new File(folderPath + "/" + fileName);
            if (!file1.exists()) {
                file1.createNewFile();
            }

            InputStream instream = new FileInputStream(file1);
            InputStreamReader inputreader = new InputStreamReader(instream);
            BufferedReader buffreader = new BufferedReader(inputreader);
            String line = "";

            while (( line = buffreader.readLine()) != null) {
                // Lines are joined with no separator, so a file holding "a" and "b" on two lines
                // reads back as "ab". On failure the error is logged and whatever was read so far
                // is returned.
                res += line;
            }
            instream.close();

        }
        catch (FileNotFoundException e) {
            LogUtils.e("LocaleFileManager", "error===" + e.getMessage());
        } catch (IOException e) {
            LogUtils.e("LocaleFileManager", "error===" + e.getMessage());
        }
        return res;
    }

    /**
     * 写入数据
     * @param fileName
     * @param location
     */
    public static void setLocation(String fileName, String location,Context context) {

        String folderPath = "";
        try {
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
                folderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath()+File.separator ;
            }else {
                folderPath = Environment.getExternalStoragePublicDirectory("Documents").getAbsolutePath()+ File.separator;
            }
        }catch (Exception e){
            folderPath = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? Environment.getRootDirectory()+File.separator : Environment.getExternalStorageDirectory()+File.separator;
        }

        folderPath = folderPath + "systemConfig";
        File file = new File(folderPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        LogUtils.i("LocaleFileManager", "location is ==>: "+ location);
        // Null or empty text writes nothing, though the folder has already been created.
        if (!TextUtils.isEmpty(location)) {
            try {
                File file1 = new File(folderPath + "/" + fileName);
                if (file1.exists()){
                    file1.delete();
                }
                String userid=SPUtils.get(context, KeyConfig.KEY_PACKAGEUSERID);
                file1.createNewFile();
                // The prefix userid)fileName_ is added only if the text does not already contain
                // it anywhere. For user id 7, file loc and text 30.1,120.2, the file stores
                // 7)loc_30.1,120.2; passing that stored text back in writes it unchanged.
                if (location.indexOf(userid+")"+fileName+"_")==-1){
                    writeSDFile(folderPath + "/" + fileName, userid+")"+fileName+"_"+location);
                }else {
                    writeSDFile(folderPath + "/" + fileName, location);
                }
            } catch (IOException e) {
                LogUtils.e("LocaleFileManager", "error===" + e.getMessage());
            }
        }
    }

    /**
     * 写入数据
     * @param file
     * @param res
     * @throws IOException
     */
    public static void writeSDFile(String file, String res) throws IOException {
        File dir = new File(file);
        // FileOutputStream truncates the file, so each call replaces the whole content. getBytes
        // uses the platform default charset, the same one InputStreamReader in getLocation uses to
        // read it back.
        FileOutputStream fos = new FileOutputStream(dir);
        fos.write(res.getBytes());
        fos.close();
    }

}

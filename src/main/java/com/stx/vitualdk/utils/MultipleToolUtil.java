/*
 * Helpers for numbered clone packages and their APK files. getAllPackageInfo and getPackageInfos
 * collect installed packages whose names contain the base package name; getPackageInfos also keeps
 * names containing the saved random name. getKLPackageNum and getCPPackageNum take such a list
 * plus an ApkInfo list and pick the lowest unused two-digit number. generateRandomPkg saves the
 * random name under random_pkg, which getKLPackageNum, getPackageInfos and
 * ManifestTool.ReplaceManifest read back. The file helpers delete, copy and list APKs, and
 * installApkWithFilePath opens the system installer.
 */
package com.stx.vitualdk.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.stx.vitualdk.app.MyApplication;
import com.stx.vitualdk.bean.ApkInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Vector;

public class MultipleToolUtil {

    /**
     * Renames the target by appending the current time in milliseconds, then deletes the renamed
     * path. For a directory it recurses into the contents first, because a directory must be empty
     * to delete. If the rename fails, every later call uses the new path, so nothing is removed.
     */
    public static void DeleteFile(File file) {
        if (!file.exists()) {
            return;
        }
        if (file.isFile()) {
            File to = new File(file.getAbsolutePath() + System.currentTimeMillis());
            file.renameTo(to);
            to.delete();
        } else if (file.isDirectory()) {
            File to = new File(file.getAbsolutePath() + System.currentTimeMillis());
            file.renameTo(to);
            File[] files = to.listFiles();
            if (files == null || files.length == 0) {
                to.delete();
                return;
            }
            for (File file2 : files) {
                DeleteFile(file2);
            }
            to.delete();
        }
    }

    /**
     * Lists only the direct children of ApkFilePath. A name is kept when it ends in .apk in any
     * letter case and contains the base package name with exact case. A missing or unlistable
     * folder gives an empty vector.
     */
    public static Vector<String> GetLocalApkFileName(String ApkFilePath) {
        Vector<String> vector = new Vector<>();
        File[] childFiles = new File(ApkFilePath).listFiles();
        if (childFiles == null) {
            return vector;
        }
        for (int i = 0; i < childFiles.length; i++) {
            if (!childFiles[i].isDirectory()) {
                String filename = childFiles[i].getName();
                if (filename.trim().toLowerCase().endsWith(".apk") &&
                        filename.trim().contains("stx.xndk.xndkking")) {
                    vector.add(filename);
                }
            }
        }
        return vector;
    }

    /**
     * Returns silently when the source is missing, not a regular file or unreadable. Missing
     * parent folders of the target are created.
     */
    public static void copyfile(File from, File to, Boolean copyfalg) {
        // 如果源文件不存在或不可读或是目录，返回
        if (!from.exists()) {
            return;
        } else if (!from.isFile()) {
            return;
        } else if (!from.canRead()) {
            return;
        }

        //判断是否存在to文件夹目录，否则创建
        if (!to.getParentFile().exists()) {
            to.getParentFile().mkdirs();
        }
        // With copyfalg false an existing target is not deleted. Opening the output stream still
        // truncates it, so it is overwritten either way.
        if (to.exists() && copyfalg) {//&&copyfalg存在表示  如果覆盖文件就删除直接复制
            to.delete();
        }
        // 开始复制
        try (FileInputStream fosfrom = new FileInputStream(from);
             FileOutputStream fosto = new FileOutputStream(to)) {
            byte[] bt = new byte[1024];
            int c;
            // Copies in 1 KB chunks until read returns -1. A failure is only logged, so a partly
            // written target may remain.
            while ((c = fosfrom.read(bt)) > 0) {
                fosto.write(bt, 0, c); //将内容写到新文件当中
            }
        } catch (Exception ex) {
            LogUtils.e("copy file", ex.getMessage());
        }
    }

    /**
     * A null path is ignored; otherwise deletion goes through DeleteFile and its rename step.
     */
    public static void deleteTempFile(String file) {
        if (file == null) {
            return;
        }
        File temp = new File(file);
        if (temp.exists()) {
            DeleteFile(temp);
        }
    }


    /**
     * Builds "stx." plus four random lowercase letters, a dot and eight more, e.g.
     * "stx.qwer.asdfghjk". The result is stored under random_pkg, and each call replaces the saved
     * value.
     */
    public static String generateRandomPkg(Context context) {
        Random random = new Random();
        String re = "stx.";
        for (int i = 0; i < 4; i++) {
            char c = (char) ('a' + random.nextInt(26));
            re += c;
        }
        re += ".";
        for (int i = 0; i < 8; i++) {
            char c = (char) ('a' + random.nextInt(26));
            re += c;
        }
        SPUtils.put(context, "random_pkg", re);
        return re;
    }

    public static List<PackageInfo> getAllPackageInfo(Context context) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packageInfoList = pm.getInstalledPackages(0);
        List<PackageInfo> resultPackageInfoList = new ArrayList<>();
        for (PackageInfo packageInfo : packageInfoList) {
            // Keeps installed packages whose names contain the base package name, except one exact
            // name that is always left out.
            if (packageInfo.packageName.contains(MultiPluginConstants.packageName) && !packageInfo.packageName.equals("com.tencent.mm")) {
                resultPackageInfoList.add(packageInfo);
            }
        }
        return resultPackageInfoList;
    }


    /**
     * Tries 1, 2, 3 and so on, and returns the first number not already used as an all-digit
     * suffix after the fixed name in either list. The result is two digits: 7 gives "07", 12 gives
     * "12". If 1 through 99 are all taken, the loop stops at 100 and the initial "01" is returned.
     */
    public static String getCPPackageNum(List<PackageInfo> packageInfoList, List<ApkInfo> apkInfos) {
        String packageNum = "01";
        int i = 1;
        while (true) {
            boolean numAvailable = true;
            for (PackageInfo packageInfo : packageInfoList) {
                if (packageInfo.packageName.contains("com.tencent.mm")) {
                    // Removing the fixed name leaves the rest of the package name, and only an
                    // all-digit remainder counts as a used number.
                    String nowNum = packageInfo.packageName.replace("com.tencent.mm", "");
                    if (nowNum.matches("[0-9]+")) {
                        int num = Integer.parseInt(nowNum);
                        if (num == i) {
                            numAvailable = false;
                            break;
                        }
                    }
                }
            }
            if (numAvailable) {//if num Available, check the apk list too
                for (int pos = 0; pos < apkInfos.size(); pos++) {
                    if (apkInfos.get(pos).packageName.contains("com.tencent.mm")) {
                        String nowNum = apkInfos.get(pos).packageName.replace("com.tencent.mm", "");
                        if (nowNum.matches("[0-9]+")) {
                            int num = Integer.parseInt(nowNum);
                            if (i == num) {
                                numAvailable = false;
                                break;
                            }
                        }
                    }
                }
            }
            if (numAvailable) {
                if (i < 10) {
                    packageNum = "0" + i;
                } else {
                    packageNum = i + "";
                }
                break;
            } else {
                i++;
            }
            if (i >= 100) {
                break;
            }
        }
        return packageNum;
    }

    /**
     * Uses the same lowest-free-number search as getCPPackageNum, but a number counts as used in
     * two ways. One is a name containing the base package name with digits after its trailing
     * segment, e.g. the base name followed by 12 gives 12. The other is a name starting with the
     * saved random name, whose last two chars are read as the number.
     */
    public static String getKLPackageNum(List<PackageInfo> packageInfoList, List<ApkInfo> apkInfos) {
        String packageNum = "01";
        int i = 1;


        while (true) {
            boolean numAvailable = true;
            for (PackageInfo packageInfo : packageInfoList) {
                if (packageInfo.packageName.contains(MultiPluginConstants.packageName)) {
                    int pos = packageInfo.packageName.indexOf(MultiPluginConstants.packageNameSuffix);
                    // Only all-digit suffixes count; the unnumbered base name and other suffixes
                    // are ignored.
                    String nowNum = packageInfo.packageName.substring(pos + MultiPluginConstants.packageNameSuffix.length());
                    if (nowNum.matches("[0-9]+") && Integer.parseInt(nowNum) == i) {
                        numAvailable = false;
                        break;//pkgInfos - original pkgs
                    }
                }
                //maybe the second plugin,let's check it
                String randomPkg = SPUtils.get(MyApplication.getContext(), "random_pkg");
                if (!TextUtils.isEmpty(randomPkg) && packageInfo.packageName.contains(randomPkg) && packageInfo.packageName.indexOf(randomPkg) == 0) {
                    //contains pkg prefix string,check it:
                    int len = packageInfo.packageName.length();
                    // Assumes such names end in two digits, e.g. "stx.abcd.efghijkl07" gives 7.
                    // Non-digits there throw NumberFormatException, which this method does not
                    // catch.
                    int selectedNum = Integer.parseInt(packageInfo.packageName.substring(len - 2));
                    if (selectedNum == i) {
                        numAvailable = false;
                        break;
                    }
                }
            }
            // The APK list is checked only when no installed package uses i, and it uses the same
            // two rules.
            if (numAvailable) {//if num Available, check the apk list too
                for (int pos = 0; pos < apkInfos.size(); pos++) {
                    if (apkInfos.get(pos).packageName.contains(MultiPluginConstants.packageName)) {
                        int posi = apkInfos.get(pos).packageName.indexOf(MultiPluginConstants.packageNameSuffix);
                        String nowNum = apkInfos.get(pos).packageName.substring(posi + MultiPluginConstants.packageNameSuffix.length());
                        if (nowNum.matches("[0-9]+") && i == Integer.parseInt(nowNum)) {
                            numAvailable = false;
                            break;//apk list - original pkgs
                        }
                    }
                    //maybe the second plugin,let's check it
                    String randomPkg = SPUtils.get(MyApplication.getContext(), "random_pkg");
                    if (!TextUtils.isEmpty(randomPkg) && apkInfos.get(pos).packageName.contains(randomPkg) && apkInfos.get(pos).packageName.indexOf(randomPkg) == 0) {
                        //contains pkg prefix string,check it:
                        int len = apkInfos.get(pos).packageName.length();
                        int selectedNum = Integer.parseInt(apkInfos.get(pos).packageName.substring(len - 2));
                        if (i == selectedNum) {
                            numAvailable = false;
                            break;
                        }
                    }
                }
            }
            if (numAvailable) {
                LogUtils.d("FMOM", "num is ===>: " + i);
                if (i < 10) {
                    packageNum = "0" + i;
                } else {
                    packageNum = i + "";
                }
                break;
            } else {
                i++;
            }
            // When all numbers from 1 to 99 are taken, the default "01" is returned.
            if (i >= 100) {
                break;
            }
        }
        return packageNum;
    }


    /**
     * Scans installed packages for an exact name match and returns null when none is found.
     */
    public static PackageInfo getPackageInfo(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packageInfoList = pm.getInstalledPackages(0);
        for (int i = 0; i < packageInfoList.size(); i++) {
            PackageInfo pi = packageInfoList.get(i);
            if (pi.packageName.equals(packageName)) {
                return pi;
            }
        }
        return null;
    }


    /**
     * Unlike getAllPackageInfo, this also keeps packages whose names contain the saved random name
     * anywhere in the name.
     */
    public static List<PackageInfo> getPackageInfos(Context context) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packageInfoList = pm.getInstalledPackages(0);
        List<PackageInfo> resultPackageInfoList = new ArrayList<>();
        String randomPkg = SPUtils.get(MyApplication.getContext(), "random_pkg");
        for (PackageInfo packageInfo : packageInfoList) {
            if ((packageInfo.packageName.contains(MultiPluginConstants.packageName) ||
                    (!TextUtils.isEmpty(randomPkg) && packageInfo.packageName.contains(randomPkg)))
                    && !packageInfo.packageName.equals("com.tencent.mm")) {//包含复刻包的
                resultPackageInfoList.add(packageInfo);
            }
        }
        return resultPackageInfoList;
    }

    public static int getSystemVersion() {
        return Build.VERSION.SDK_INT;
    }


    public static void installApkWithFilePath(Context context, String filePath) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri data = Uri.parse("file://" + filePath);
            intent.setDataAndType(data, "application/vnd.android.package-archive");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri apkUri = FileProvider.getUriForFile(context, "com.stx.vitualdk.fileProvider", new File(filePath));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Walks a file tree depth-first and keeps every file whose name ends in .apk, in any case, that
 * the PackageManager can parse as an archive. Results build up in myFiles across calls. Scanning
 * two folders with one instance merges them, and scanning the same folder twice adds duplicates.
 */
package com.stx.vitualdk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.stx.vitualdk.bean.ApkInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds the APK files under a folder, and its subfolders, with the package each one holds.
 */
public class ApkSearchUtils {
    private final Context context;
    private final boolean withIcon;
    private final List<ApkInfo> myFiles = new ArrayList<>();

    /**
     * @param withIcon whether each found APK's icon is loaded as well
     */
    public ApkSearchUtils(Context context, boolean withIcon) {
        this.context = context;
        this.withIcon = withIcon;
    }

    public void FindAllAPKFile(File file) {
        if (file.isFile()) {
            if (file.getName().toLowerCase().endsWith(".apk")) addApk(file);
            return;
        }
        File[] children = file.listFiles();
        // listFiles returns null for folders that cannot be listed, which ends that branch
        // quietly.
        if (children == null) return;
        for (File child : children) {
            FindAllAPKFile(child);
        }
    }

    private void addApk(File file) {
        PackageManager pm = context.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(file.getAbsolutePath(), 0);
        // A file that is not a valid package gives null and is skipped.
        if (info == null) return;
        ApkInfo apk = new ApkInfo();
        apk.packageName = info.packageName;
        // versionName may be absent from the manifest, and "" keeps the field non-null.
        apk.versionName = info.versionName == null ? "" : info.versionName;
        apk.versionCode = info.versionCode;
        apk.filePath = file.getAbsolutePath();
        // loadIcon reads the archive's resources from sourceDir and publicSourceDir, so both are
        // pointed at the APK file first.
        if (withIcon && info.applicationInfo != null) {
            info.applicationInfo.sourceDir = apk.filePath;
            info.applicationInfo.publicSourceDir = apk.filePath;
            apk.icon = info.applicationInfo.loadIcon(pm);
        }
        myFiles.add(apk);
    }

    public List<ApkInfo> getMyFiles() {
        // Returns the live list, not a copy, so later scans keep adding to it.
        return myFiles;
    }
}

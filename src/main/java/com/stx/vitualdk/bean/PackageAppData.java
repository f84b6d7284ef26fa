/*
 * Turns a PackageInfo into display data through the given PackageManager; the label falls back to
 * the package name when there is no application info.
 */
package com.stx.vitualdk.bean;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

/**
 * An installed package's label and icon, from which the desktop entries are made.
 */
public class PackageAppData {
    public Drawable icon;
    public String name;
    public String packageName;
    public String brand;

    public PackageAppData(PackageManager pm, PackageInfo info) {
        this.packageName = info.packageName;
        if (info.applicationInfo != null) {
            this.name = String.valueOf(info.applicationInfo.loadLabel(pm));
            this.icon = info.applicationInfo.loadIcon(pm);
        } else {
            // Without application info no icon is loaded, so icon stays null, and brand is never
            // set here.
            this.name = info.packageName;
        }
    }
}

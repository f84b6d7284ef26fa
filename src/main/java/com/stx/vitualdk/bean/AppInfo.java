/*
 * Holds one installed app as public fields that callers fill and change directly. Only packageName
 * and name have getters, and they return the fields as they are, so a missing label comes back
 * null.
 */
package com.stx.vitualdk.bean;

import android.graphics.drawable.Drawable;

/**
 * An installed app that can be cloned. name is its label; appName is the text used for sorting
 * when there is no label. isSelected marks the first app of a letter group, isInstall an app
 * whose clone is being made.
 */
public class AppInfo {
    public String packageName;
    public CharSequence name;
    public String appName;
    public Drawable icon;
    public boolean isSelected;
    public boolean isInstall;
    public boolean cloneMode;
    public int targetSdkVersion;
    public String[] requestedPermissions;

    public CharSequence getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }
}

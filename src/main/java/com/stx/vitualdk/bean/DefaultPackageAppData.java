/*
 * AppData entry built from a PackageAppData: it copies the name and package name, plus version
 * code and brand in the longer constructor, and keeps its own copy of the icon. Every capability
 * check answers true, and the getters return the copied values, with getDevice returning the
 * brand.
 */
package com.stx.vitualdk.bean;

import android.graphics.drawable.Drawable;

public class DefaultPackageAppData extends AppData {
    public Drawable icon;
    public String name;
    public String packageName;
    public int versionCode;
    public String brand;
    /**
     * Neither constructor assigns userId, so getUserId returns 0 unless the public field is set
     * directly.
     */
    public int userId;

    public DefaultPackageAppData(PackageAppData data, boolean isSys) {
        this.isSys = isSys;
        Drawable drawable = data.icon;
        if (drawable != null) {
            // A Drawable made from the constant state shares the source's image data but has its
            // own bounds and state, so changing this icon does not move the source; with no
            // constant state the icon stays null.
            Drawable.ConstantState constantState = drawable.getConstantState();
            if (constantState != null) {
                this.icon = constantState.newDrawable();
            }
        }
        this.name = data.name;
        this.packageName = data.packageName;
    }

    /**
     * Like the first constructor, plus versionCode and brand; the first one leaves versionCode 0
     * and brand null.
     */
    public DefaultPackageAppData(PackageAppData data, boolean isSys, int versionCode) {
        this.isSys = isSys;
        Drawable drawable = data.icon;
        if (drawable != null) {
            Drawable.ConstantState constantState = drawable.getConstantState();
            if (constantState != null) {
                this.icon = constantState.newDrawable();
            }
        }
        this.name = data.name;
        this.packageName = data.packageName;
        this.versionCode = versionCode;
        this.brand = data.brand;
    }

    @Override
    public boolean canCreateShortcut() {
        return true;
    }

    @Override
    public boolean canLaunch() {
        return true;
    }

    @Override
    public boolean canDelete() {
        return true;
    }

    @Override
    public boolean canReorder() {
        return true;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Drawable getIcon() {
        return this.icon;
    }

    @Override
    public String getPackageName() {
        return this.packageName;
    }

    @Override
    public int getVersionCode() {
        return this.versionCode;
    }

    @Override
    public String getDevice() {
        return this.brand;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setIcon(Drawable drawable) {
        this.icon = drawable;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * isFirstOpen and isLoading are inherited from AppData.
     */
    @Override
    public boolean isFirstOpen() {
        return isFirstOpen;
    }

    @Override
    public boolean isLoading() {
        return isLoading;
    }

    @Override
    public int getUserId() {
        return this.userId;
    }
}

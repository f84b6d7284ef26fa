/*
 * Holds one app entry for an app list. It copies display data from a PackageAppData and answers
 * the AppData queries from its own fields. Each constructor copies the icon, name and package
 * name, but they differ in which of userId, isSys, versionCode and brand they set. Getters also
 * read inherited state such as isLoading and isFirstOpen, and setters let callers replace the
 * icon, name or version code later.
 */
package com.stx.vitualdk.bean;

import android.graphics.drawable.Drawable;

public class MultiplePackageAppData extends AppData {
    public int userId;
    public Drawable icon;
    public String name;
    public String packageName;
    public int versionCode;
    public String brand;
    /**
     * Builds a per-user copy: sets userId and brand, but leaves versionCode at 0 and does not
     * touch isSys.
     */
    public MultiplePackageAppData(PackageAppData data, int userId) {
        this.userId = userId;
        if (data.icon != null) {
            // The icon is rebuilt from its constant state, so this entry gets its own Drawable
            // instance rather than the source's. If the source icon has no constant state, icon
            // stays null.
            Drawable.ConstantState constantState = data.icon.getConstantState();
            if (constantState != null) {
                this.icon = constantState.newDrawable();
            }
        }
        this.name = data.name;
        this.packageName = data.packageName;
        this.brand = data.brand;
    }

    /**
     * Sets no userId, versionCode or brand. getUserId then returns 0, and getDevice returns null
     * because brand has no setter.
     */
    public MultiplePackageAppData(PackageAppData data, boolean isSys) {
        this.isSys = isSys;
        if (data.icon != null) {
            Drawable.ConstantState constantState = data.icon.getConstantState();
            if (constantState != null) {
                this.icon = constantState.newDrawable();
            }
        }
        this.name = data.name;
        this.packageName = data.packageName;
    }

    public MultiplePackageAppData(PackageAppData data, boolean isSys, int versionCode) {
        this.isSys = isSys;
        if (data.icon != null) {
            Drawable.ConstantState constantState = data.icon.getConstantState();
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
    public boolean isLoading() {
        return isLoading;
    }

    @Override
    public int getUserId() {
        return userId;
    }

    @Override
    public boolean isFirstOpen() {
        return isFirstOpen;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    @Override
    public int getVersionCode() {
        return versionCode;
    }

    @Override
    public Drawable getIcon() {
        return icon;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDevice() {
        return brand;
    }

    /**
     * All four capability checks return true regardless of any state.
     */
    @Override
    public boolean canReorder() {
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
    public boolean canCreateShortcut() {
        return true;
    }

    @Override
    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}

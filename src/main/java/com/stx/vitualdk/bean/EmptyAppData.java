/*
 * Answers every AppData query with a neutral value so a placeholder can sit on the desktop. All
 * capability checks return false, name and package are empty strings, icon and device are null,
 * and version and user id are 0. Both setters ignore their input.
 */
package com.stx.vitualdk.bean;

import android.graphics.drawable.Drawable;

/**
 * The desktop's placeholder for a clone that is being made and installed.
 */
public class EmptyAppData extends AppData {

    /**
     * isLoading starts true and nothing in this class resets it, so isLoading() reports true
     * unless a caller clears the public field.
     */
    public EmptyAppData() {
        this.isLoading = true;
    }

    @Override
    public boolean canCreateShortcut() {
        return false;
    }

    @Override
    public boolean canLaunch() {
        return false;
    }

    @Override
    public boolean canDelete() {
        return false;
    }

    @Override
    public boolean canReorder() {
        return false;
    }

    @Override
    public String getName() {
        return "";
    }

    @Override
    public Drawable getIcon() {
        return null;
    }

    @Override
    public String getPackageName() {
        return "";
    }

    @Override
    public int getVersionCode() {
        return 0;
    }

    @Override
    public String getDevice() {
        return null;
    }

    @Override
    public void setName(String name) {
    }

    @Override
    public void setIcon(Drawable icon) {
    }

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
        return 0;
    }
}

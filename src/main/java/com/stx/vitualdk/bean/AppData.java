/*
 * Describes a desktop entry through abstract capability checks (shortcut, launch, delete, reorder)
 * and accessors that each subclass answers for itself. The three public flags are plain shared
 * state. isFirstOpen() and isLoading() are abstract, so a subclass decides whether to report the
 * fields of the same name.
 */
package com.stx.vitualdk.bean;

import android.graphics.drawable.Drawable;

/**
 * An app shown on the desktop: a clone (MultiplePackageAppData), an entry that can only be
 * removed (DefaultPackageAppData) or the placeholder of one being installed (EmptyAppData).
 */
public abstract class AppData {
    public boolean isSys;
    public boolean isFirstOpen;
    public boolean isLoading;

    public abstract boolean canCreateShortcut();

    public abstract boolean canLaunch();

    public abstract boolean canDelete();

    public abstract boolean canReorder();

    public abstract String getName();

    public abstract Drawable getIcon();

    public abstract String getPackageName();

    public abstract int getVersionCode();

    public abstract String getDevice();

    public abstract void setName(String name);

    public abstract void setIcon(Drawable icon);

    public abstract boolean isFirstOpen();

    public abstract boolean isLoading();

    public abstract int getUserId();
}

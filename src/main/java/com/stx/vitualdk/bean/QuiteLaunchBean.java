/*
 * Holds one quick-launch entry as a package name and a label, Serializable so a list of entries
 * can be stored as one object and read back.
 */
package com.stx.vitualdk.bean;

import java.io.Serializable;

/**
 * An app in the quick-launch grid: its package and label.
 */
public class QuiteLaunchBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String packageName;
    private String name;

    public QuiteLaunchBean(String packageName, String name) {
        this.packageName = packageName;
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }

    public CharSequence getName() {
        return name;
    }
}

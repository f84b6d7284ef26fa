/*
 * Parcelable summary of an app: package name, user id, source path, label, flags and requested
 * permissions, so it can be passed between components. writeToParcel and the Parcel constructor
 * handle the fields in one fixed order that must stay in step. getUri gives a package: URI when
 * dynamic is set and a file URI of path otherwise.
 */
package com.stx.vitualdk.bean;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public class AppInfoLite implements Parcelable {
    public String packageName;
    public int userId;
    public String path;
    public String label;
    public boolean dynamic;
    public boolean isSys;
    public int targetSdkVersion;
    public String[] requestedPermissions;

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
     * every later value.
     */
    protected AppInfoLite(Parcel in) {
        packageName = in.readString();
        userId = in.readInt();
        path = in.readString();
        label = in.readString();
        dynamic = in.readByte() != 0;
        isSys = in.readByte() != 0;
        targetSdkVersion = in.readInt();
        requestedPermissions = in.createStringArray();
    }

    public AppInfoLite(String packageName, int userId, String path, String label, boolean dynamic, boolean isSys, int targetSdkVersion, String[] requestedPermissions) {
        this.packageName = packageName;
        this.userId = userId;
        this.path = path;
        this.label = label;
        this.dynamic = dynamic;
        this.isSys = isSys;
        this.targetSdkVersion = targetSdkVersion;
        this.requestedPermissions = requestedPermissions;
    }

    /**
     * Built from an AppInfo with an empty path, its name as label and cloneMode as the dynamic
     * flag; a null name becomes the text "null", userId stays 0 and isSys false.
     */
    public AppInfoLite(AppInfo appInfo) {
        this(appInfo.packageName, "", String.valueOf(appInfo.name), appInfo.cloneMode, appInfo.targetSdkVersion, appInfo.requestedPermissions);
    }

    /**
     * Constructors without userId, isSys or targetSdkVersion leave those at 0 or false.
     */
    public AppInfoLite(String packageName, String path, String label, boolean dynamic, String[] requestedPermissions) {
        this.packageName = packageName;
        this.path = path;
        this.label = label;
        this.dynamic = dynamic;
        this.requestedPermissions = requestedPermissions;
    }

    public AppInfoLite(String packageName, String path, String label, boolean dynamic, int targetSdkVersion, String[] requestedPermissions) {
        this.packageName = packageName;
        this.path = path;
        this.label = label;
        this.dynamic = dynamic;
        this.targetSdkVersion = targetSdkVersion;
        this.requestedPermissions = requestedPermissions;
    }

    public AppInfoLite(String packageName, String path, String label, boolean dynamic, boolean isSys, int targetSdkVersion, String[] requestedPermissions) {
        this.packageName = packageName;
        this.path = path;
        this.label = label;
        this.dynamic = dynamic;
        this.isSys = isSys;
        this.targetSdkVersion = targetSdkVersion;
        this.requestedPermissions = requestedPermissions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Example: dynamic with packageName a.b gives package:a.b; otherwise path is wrapped as a file
     * URI, and a null path throws from the File constructor.
     */
    public Uri getUri() {
        if (dynamic) {
            return Uri.parse("package:" + packageName);
        }
        return Uri.fromFile(new File(path));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeInt(userId);
        dest.writeString(path);
        dest.writeString(label);
        // Booleans travel as single bytes, 1 for true and 0 for false, and are read back as true
        // when nonzero.
        dest.writeByte((byte) (dynamic ? 1 : 0));
        dest.writeByte((byte) (isSys ? 1 : 0));
        dest.writeInt(targetSdkVersion);
        dest.writeStringArray(requestedPermissions);
    }

    public static final Parcelable.Creator<AppInfoLite> CREATOR = new Parcelable.Creator<AppInfoLite>() {
        @Override
        public AppInfoLite createFromParcel(Parcel in) {
            return new AppInfoLite(in);
        }

        @Override
        public AppInfoLite[] newArray(int size) {
            return new AppInfoLite[size];
        }
    };
}

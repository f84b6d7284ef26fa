/*
 * Mutable holder for one app's package, version, display, download and install details, with
 * public fields read and written directly; print logs its name, package name, version name and
 * version code.
 */
package com.stx.vitualdk.bean;

import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;

import com.stx.vitualdk.utils.LogUtils;

public class ApkInfo {
	public String appName = "";
	public String packageName = "";
	public String versionName = "";
	public int versionCode = 0;
	public Drawable appIcon = null;// app icon
	public String date = "";
	public String size = "";
	public String iconUrl = "";
	public String downloadurl = "";
	public String brief = "";
	public Drawable icon;// app icon
	public int downloadPercent = 0;
	public CharSequence name;
	public Integer userId;
	public boolean isChecked;
	public boolean isInWhite = false;
	public PackageInfo packageInfo = null;
	/**
	 * Install state kept as the text "false" rather than a boolean.
	 */
	public String isInstalled = "false";
	public String path = "";
	public PackageInfo packageinfo = null;
	public String appLauncherClassName = "";
	public int number = 0;
	public String filePath = "";
	public boolean fastOpen;
	public int installedType = 1;
	public int upgrade = 0 ;


	public void print() {
		LogUtils.i("ApkInfo", "Name:" + appName + " Package:" + packageName + " versionName:"
				+  versionName + " versionCode:" +  versionCode);
	}
}

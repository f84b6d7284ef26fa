/*
 * Holds constants for the base package name and its trailing segment used to match clone names,
 * plus mutable static values shared app-wide.
 */
package com.stx.vitualdk.utils;

public class MultiPluginConstants {
    //默认应用名称
    public static final String MorenAppName = "多元多开";

    //安装包的包名
    public static final String packageName = "stx.xndk.xndkking";
    //安装包后缀
    public  static final String packageNameSuffix="xndkking";
    //生成后的apk文件   目录
    public static String resultpath;
    public static String number;
    public static String appName;
    public static String orderNumer="";
}

/*
 * Shared keys and process-wide state: preference keys, an intent extra key and an app id string,
 * plus two static lists that any code can read and change.
 */
package com.stx.vitualdk.bean;

import java.util.ArrayList;
import java.util.List;

public class Constants {

    public static final String SP_DOWNLOAD_IS_OVER = "download_is_over";//下载是否结束
    public static final String SP_DATA4DOWNLOAD_IS_OVER = "download_data4_is_over";//下载是否结束
    public static final String SP_DOWNLOAD_URL = "download_url";
    public static final String SP_SHOW_PERMISSION_DIALOG = "show_permission_dialog";
    public static final String SP_SHOW_VIRTUAL_BUTTON = "show_virtual_button";

    public static final String EXTRA_APP_INFO_LIST = "va.extra.APP_INFO_LIST";

    public static final String WECHAT_APPID = "YOUR_WECHAT_APPID";
    public static final String SP_IS_64_BIT = "is_64_bit";


    public static final String CACHE_QUITE_LAUNCH_APP_LIST = "cache_quite_launch_app_list";

    /**
     * Plain static ArrayLists, so their contents last for the whole process and are seen by every
     * caller.
     */
    public static List<AppInfo> allAppInfoList = new ArrayList<>();
    public static List<AppData> allInstalledAppList = new ArrayList<>();
}

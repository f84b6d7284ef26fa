/*
 * Holds the string keys the app uses to look up saved values. The only use shown is in
 * LocationUtils.setLocation, which passes KEY_PACKAGEUSERID to SPUtils.get to fetch the id that
 * prefixes saved location text.
 */
package com.stx.vitualdk.utils;

/**
 * Lookups match the literal strings, not the constant names, so changing a value leaves anything
 * saved under the old text unreachable. All 29 values are distinct; a new key needs a string that
 * no other key uses, or two settings would share one entry.
 */
public class KeyConfig {
    /**
     * token key
     */
    public static final String KEY_TOKEN = "token";

    public static final String KEY_USER_ONLY_UUID = "only_uuid";

    /**
     * Read by LocationUtils.setLocation; its value becomes the leading part of each location
     * file's content, before the ')' separator.
     */
    public static final String KEY_PACKAGEUSERID = "key_packageuserid";

    public static final String KEY_EXPIRESTIME = "key_expirestime";

    public static final String KEY_ALWAYSVIP = "key_alwaysvip";

    /**
     * desk tip
     */
    public static final String KEY_TIPNOTICE = "key_tipnotice";


    /**
     * show location
     */
    public static final String KEY_SHOWLOCATION = "key_showlocation";


    /**
     * 广点通广告提示
     */
    public static final String KEY_TIPTMGP = "key_tiptmgp";

    /**
     * desktop show location
     */
    public static final String LOCATION_MODEL = "key_location_model";

    /**
     * Naming is mixed: some values carry a key_ prefix and some do not, so a value cannot be
     * inferred from its constant name.
     */
    public static final String KEY_SHOW_START_LOCATION_PERMISSION = "key_show_start_location_permission";


    /***
     * 是否展示桌面引导
     */
    public static final String KEY_SHOW_DESKTOP_GUIDE = "key_show_desktop_guide";

    /***
     * 是否展示桌面引导环节的提示
     */
    public static final String KEY_SHOW_DESKTOP_GUIDE_HINT = "key_show_desktop_guide_hint";

    /**
     * 随机化字段
     */
    public static final String SP_RANDOM_PKG = "random_pkg";

    /**
     * 是否秒启APP
     */
    public static final String IS_SEC_LUCHER_APP = "is_sec_lucher_app";

    /**
     * 预约经纬度
     */
    public static final String APPOINT_LON = "appoint_lon";

    /**
     * 预约经纬度
     */
    public static final String APPOINT_LAT = "appoint_lat";

    /**
     * 当前经纬度
     */
    public static final String CURRENT_LON = "current_lon";

    /**
     * 是否展示评论
     */
    public static final String KEY_IS_SHOW_COMMENT = "is_show_comment";

    /**
     * 是否评论成功
     */
    public static final String KEY_IS_COMMENT_SUC = "is_comment_suc";

    /**
     * 当前经纬度
     */
    public static final String CURRENT_LAT = "current_lat";

    /**
     * 黑名单
     */
    public static final String KEY_CACHE_BLACK_LIST = "key_cache_black_list";

    /**
     * 当前版本v
     */
    public static final String KEY_DIF = "key_dif";

    /**
     * 黑名单更新
     */
    public static final String KEY_CACHE_BLACK_UPDATETIME = "key_cache_black_updatetime";

    /**
     * 是否同意第一次加载弹窗
     */
    public static final String KEY_IS_AGREE_AGREEMENT = "is_agree_agreement";

    public static final String KEY_CACHE_WIFI_LIST = "key_cache_wifi_list";

    public static final String KEY_CACHE_AMAP_LOCATION_HISTORY = "cache_a_map_location_history";
    public static final String KEY_CACHE_VIP_CODE_LIST = "cache_vip_code_list";

    public static final String KEY_CACHE_TENCENT_MAP_LOCATION_HISTORY = "cache_tencent_map_location_history";
    /**
     * 是否加包成功
     */
    public static final String KEY_IS_ADD_PACKAGE = "is_add_package";
}

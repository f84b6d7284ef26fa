/*
 * Keeps the current user in a static field and answers profile and membership questions from it,
 * falling back to values stored through SPUtils under fixed keys. saveUserInfo always writes the
 * token and package user id (as "" when missing), writes four other fields only when they are
 * non-empty, and then replaces the in-memory bean. Getters differ in precedence: getToken,
 * getShowLocation and getPackageUserid prefer the bean, while isVip and vipExpTime read stored
 * values first. The setters change only the in-memory bean, do nothing until a non-null bean has
 * been saved, and are not written to storage.
 */
package com.stx.vitualdk.utils;

import android.text.TextUtils;

import com.stx.vitualdk.app.MyApplication;
import com.stx.vitualdk.bean.UserBean;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UserInfo {
    /**
     * Null until saveUserInfo receives a non-null bean, or again after it receives null; every
     * getter treats null as having no user.
     */
    private static UserBean userBean;


    public static UserBean getUserBean() {
        return userBean;
    }

    public static void saveUserInfo(UserBean user) {
        // Token and package user id are overwritten with "" on a null user or empty value, so
        // saving null clears them, while the four keys below keep their earlier stored values in
        // that case.
        SPUtils.put(MyApplication.getContext(), "token", user!=null && !TextUtils.isEmpty(user.getToken()) ? user.getToken() : "");
        SPUtils.put(MyApplication.getContext(), "key_packageuserid", user!=null && !TextUtils.isEmpty(user.getPackageuserid()) ? user.getPackageuserid() : "");
        if (user != null && !TextUtils.isEmpty(user.getAlwaysvip()))
            SPUtils.put(MyApplication.getContext(), "key_alwaysvip", user.getAlwaysvip());
        if (user != null && !TextUtils.isEmpty(user.getDifference()))
            SPUtils.put(MyApplication.getContext(), "key_dif", user.getDifference());
        if (user != null && !TextUtils.isEmpty(user.getExpirestime()))
            SPUtils.put(MyApplication.getContext(), "key_expirestime", user.getExpirestime());
        if (user != null && !TextUtils.isEmpty(user.getShowlocation()))
            SPUtils.put(MyApplication.getContext(), "key_showlocation", user.getShowlocation());

        userBean = user;
    }

    public static String getShowLocation() {
        // A non-empty bean value wins; otherwise the stored value is used, with a null or empty
        // result turned into "".
        String locationShow = SPUtils.get(MyApplication.getContext(), "key_showlocation");
        if (userBean != null && !TextUtils.isEmpty(userBean.getShowlocation())) {
            locationShow = userBean.getShowlocation();
        } else if (TextUtils.isEmpty(locationShow))
            locationShow = "";
        return locationShow;
    }

    public static String getToken() {
        if (userBean != null && !TextUtils.isEmpty(userBean.getToken()))
            return userBean.getToken();
        else if (!TextUtils.isEmpty(SPUtils.get(MyApplication.getContext(), "token")))
            return SPUtils.get(MyApplication.getContext(), "token");
        else
            return "";
    }


    /**
     * value is public and mutable, and vipLevel() overwrites NormalVip.value with the user's
     * difference; since enum constants are shared, every holder of NormalVip sees the latest
     * number.
     */
    public static enum VipLevel {
        SuperVip(1), NormalVip(0), None(-1);
        public long value;

        VipLevel(long _value) {
            value = _value;
        }
    }

    /**
     * True if the stored alwaysvip is "1" or the stored difference parses to a number above zero,
     * and only then are the same checks made on the bean; for example a stored key_dif of "0.5"
     * gives true with no bean loaded. A non-numeric difference makes Float.valueOf throw
     * NumberFormatException.
     */
    public static boolean isVip() {
        String always = SPUtils.get(MyApplication.getContext(), "key_alwaysvip");
        String sdif = SPUtils.get(MyApplication.getContext(), "key_dif");
        if (!(always == null || TextUtils.isEmpty(always) || !always.equals("1"))) {
            return true;
        }

        if (!(sdif == null || TextUtils.isEmpty(sdif)) && Float.valueOf(sdif) > 0) {
            return true;
        }

        if (userBean != null) {
            if (TextUtils.equals("1", userBean.getAlwaysvip())
                    || (!TextUtils.isEmpty(userBean.getDifference())
                    && Float.valueOf(userBean.getDifference()) > 0)) {
                return true;
            } else
                return false;
        }

        return false;
    }

    public static int getVote() {
        if (userBean != null && !TextUtils.isEmpty(userBean.getVote())) {
            // Integer.valueOf throws NumberFormatException when vote is not an integer string.
            return Integer.valueOf(userBean.getVote());
        } else
            return 0;
    }

    /**
     * Uses only the bean, not stored values: alwaysvip "1" gives SuperVip; otherwise a difference
     * of "90" gives NormalVip with value 90, while "60" or "30" gives None. Long.valueOf throws on
     * a decimal such as "0.5", which isVip accepts.
     */
    public static VipLevel vipLevel() {
        VipLevel level = VipLevel.None;
        if (userBean != null) {
            if (TextUtils.equals("1", userBean.getAlwaysvip())) {
                level = VipLevel.SuperVip;
            } else {
                if (!TextUtils.isEmpty(userBean.getDifference())) {
                    long value = Long.valueOf(userBean.getDifference());
                    if (value > 60) {
                        level = VipLevel.NormalVip;
                        level.value = value;
                    }
                }
            }

        }
        return level;
    }

    /**
     * The expiry string is read as epoch milliseconds and formatted with the caller's format; a
     * stored value wins over the bean's, and "" is returned when neither exists.
     */
    public static String vipExpTime(SimpleDateFormat format) {
        String expTime = "";
        String exptime = SPUtils.get(MyApplication.getContext(), "key_expirestime");
        if (!(exptime == null || TextUtils.isEmpty(exptime))) {
            Date date = new Date(Long.valueOf(exptime));
            return format.format(date);
        }

        if (userBean != null) {
            if (!TextUtils.isEmpty(userBean.getExpirestime())) {
                expTime = userBean.getExpirestime();
                Date date = new Date(Long.valueOf(expTime));
                return format.format(date);
            }
        }
        return expTime;
    }

    /**
     * True when no bean is held or when either argument differs from the bean's field; for example
     * a bean alwaysvip of "0" against "1" gives true. TextUtils.equals counts two nulls as equal.
     */
    public static boolean refreshInfo(String alwaysVip, String expirestime) {
        if (userBean == null) {
            return true;
        }
        if (!(TextUtils.equals(userBean.getAlwaysvip(), alwaysVip))) {
            return true;
        }
        return !TextUtils.equals(userBean.getExpirestime(), expirestime);
    }

    public static String getPackageUserid() {
        String packageuserid = SPUtils.get(MyApplication.getContext(), "key_packageuserid");
        if (userBean != null && !TextUtils.isEmpty(userBean.getPackageuserid())) {
            packageuserid = userBean.getPackageuserid();
        } else if (TextUtils.isEmpty(packageuserid))
            packageuserid = "";
        return packageuserid;
    }


    public static String getDypnskey() {
        if (userBean != null && !TextUtils.isEmpty(userBean.getDypnskey()))
            return userBean.getDypnskey();
        return "";
    }

    /**
     * defaultmap "gaode" maps to 1 and "tencent" to 2; any other value, or no bean, gives 0.
     */
    public static int getMapType() {
        int localMap = 0;
        if (userBean != null && !TextUtils.isEmpty(userBean.getDefaultmap())) {
            if (TextUtils.equals("gaode", userBean.getDefaultmap()))
                localMap = 1;
            else if (TextUtils.equals("tencent", userBean.getDefaultmap()))
                localMap = 2;
        }
        return localMap;
    }

    public static String getPhoto() {
        if (userBean != null && !TextUtils.isEmpty(userBean.getIcon()))
            return userBean.getIcon();
        else
            return "";
    }

    public static String getTelNum() {
        if (userBean != null && !TextUtils.isEmpty(userBean.getTel()))
            return userBean.getTel();
        return "";
    }

    public static String getBindMobile() {
        if (userBean != null && !TextUtils.isEmpty(userBean.getBindmobile()))
            return userBean.getBindmobile();
        // Falls back to "0" rather than "", unlike the other string getters.
        return "0";
    }

    public static String getNickName() {
        if (userBean != null && !TextUtils.isEmpty(userBean.getNickname()))
            return userBean.getNickname();
        return "";
    }

    public static void setPhoto(String mUrl) {
        if (userBean != null)
            userBean.setIcon(mUrl);
    }

    public static void setTelNum(String mNum) {
        if (userBean != null)
            userBean.setTel(mNum);
    }


    public static void setBindMobile(String mBindmobile) {
        if (userBean != null) {
            userBean.setBindmobile(mBindmobile);
        }
    }

    public static void setNickName(String mNickName) {
        // An empty nickname is ignored, unlike the other setters, which accept null or empty
        // values.
        if (userBean != null && !TextUtils.isEmpty(mNickName)) {
            userBean.setNickname(mNickName);
        }
    }

}

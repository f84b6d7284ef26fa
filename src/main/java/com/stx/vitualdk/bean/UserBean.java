/*
 * Serializable holder for a user's profile: nickname, icon, phone numbers, membership and points
 * data, keys, notice tips and display options. Every field is a String, including times, levels
 * and flags. Any parsing to numbers, dates or booleans is left to the code that reads them.
 * Getters and setters only store and return values, with no checks.
 */
package com.stx.vitualdk.bean;

import java.io.Serializable;

public class UserBean implements Serializable {


    /**
     * A fixed serial version keeps serialized user objects readable when fields are added
     * compatibly.
     */
    private static final long serialVersionUID = -3313564188486535904L;
    private String nickname;
    private String icon;
    private String tel;
    private String bindmobile;
    private String funlist;// 功能使用列表
    private String expirestime;// 过期时间
    private String alwaysvip;// 永久会员
    private String viplevel;// 会员等级
    private String integral;// 积分
    private String dypnskey;
    private String vote;
    private String defaultmap;
    private String token;// 登陆用户token
    /**
     * The tip fields are stored as raw strings; this class gives their values no meaning.
     */
    private String tipnotice;
    private String tiptmgp;
    private String packageuserid;
    /**
     * showlocation is a string rather than a boolean, so this class does not fix its accepted
     * values.
     */
    private String showlocation;
    private String difference;
    public String getTiptmgp() {
        return tiptmgp;
    }

    public void setTiptmgp(String tiptmgp) {
        this.tiptmgp = tiptmgp;
    }

    public String getTipnotice() {
        return tipnotice;
    }

    public void setTipnotice(String tipnotice) {
        this.tipnotice = tipnotice;
    }

    public String getAlwaysvip() {
        return alwaysvip;
    }

    public String getBindmobile() {
        return bindmobile;
    }

    public String getDefaultmap() {
        return defaultmap;
    }

    public String getDypnskey() {
        return dypnskey;
    }

    public String getExpirestime() {
        return expirestime;
    }

    public String getFunlist() {
        return funlist;
    }

    public String getIcon() {
        return icon;
    }

    public String getIntegral() {
        return integral;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTel() {
        return tel;
    }

    public String getToken() {
        return token;
    }

    public String getViplevel() {
        return viplevel;
    }

    public String getVote() {
        return vote;
    }

    public void setAlwaysvip(String alwaysvip) {
        this.alwaysvip = alwaysvip;
    }

    public void setBindmobile(String bindmobile) {
        this.bindmobile = bindmobile;
    }

    public void setDefaultmap(String defaultmap) {
        this.defaultmap = defaultmap;
    }

    public void setDypnskey(String dypnskey) {
        this.dypnskey = dypnskey;
    }

    /**
     * Expiry is stored exactly as given; no format is checked here.
     */
    public void setExpirestime(String expirestime) {
        this.expirestime = expirestime;
    }

    public void setFunlist(String funlist) {
        this.funlist = funlist;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    /**
     * Replaces the stored token with no validation; null is accepted.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public void setViplevel(String viplevel) {
        this.viplevel = viplevel;
    }

    public void setVote(String vote) {
        this.vote = vote;
    }

    /**
     * Kept as a string; conversion to a number, if needed, is up to the caller.
     */
    public String getPackageuserid() {
        return packageuserid;
    }

    public void setPackageuserid(String packageuserid) {
        this.packageuserid = packageuserid;
    }

    public String getShowlocation() {
        return showlocation;
    }

    public void setShowlocation(String showlocation) {
        this.showlocation = showlocation;
    }

    /**
     * difference is stored and returned unchanged; this class does not compute it.
     */
    public String getDifference() {
        return difference;
    }

    public void setDifference(String difference) {
        this.difference = difference;
    }
}

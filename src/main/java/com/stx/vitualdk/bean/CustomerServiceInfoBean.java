/*
 * Serializable holder for support contact details parsed from a JSON object with keys appid,
 * appurl, baidu, content, tel, tip, wx and webhelp; each field has a plain getter and setter and
 * stays null until set.
 */
package com.stx.vitualdk.bean;

import java.io.Serializable;

public class CustomerServiceInfoBean implements Serializable {

    /**
     * {"appid":"","appurl":"","baidu":"","content":"","tel":"","tip":"","wx":"","webhelp":""}
     */
    private String appid;
    private String appurl;
    private String baidu;
    private String content;
    private String tel;
    private String tip;
    private String webhelp;
    private String wx;
    /**
     * The accessors only pass references through; no value is checked or trimmed.
     */
    public String getAppid() {
        return appid;
    }
    public void setAppid(String appid) {
        this.appid = appid;
    }
    public String getAppurl() {
        return appurl;
    }
    public void setAppurl(String appurl) {
        this.appurl = appurl;
    }
    public String getBaidu() {
        return baidu;
    }
    public void setBaidu(String baidu) {
        this.baidu = baidu;
    }
    public String getContent() {
        return content;
    }
    public void setContent(String content) {
        this.content = content;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getWebhelp() {
        return webhelp;
    }

    public void setWebhelp(String webhelp) {
        this.webhelp = webhelp;
    }

    public String getWx() {
        return wx;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }


}

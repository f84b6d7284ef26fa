/*
 * Holds one VIP plan as four strings with getters and setters, Serializable so plans can be cached
 * as objects. bizcode is the kind of value the payment helpers take to name the plan being bought.
 */
package com.stx.vitualdk.bean;

import java.io.Serializable;

/**
 * A VIP plan: its code, name, the struck-through original price (remark) and the price (money).
 */
public class VIPGoodsBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String bizcode;
    private String biztext;
    private String remark;
    /**
     * Kept as text; NumberUtils.formatMoney turns it into display form, e.g. "18.00" into "18".
     */
    private String money;

    public String getBizcode() {
        return bizcode;
    }

    public void setBizcode(String bizcode) {
        this.bizcode = bizcode;
    }

    public String getBiztext() {
        return biztext;
    }

    public void setBiztext(String biztext) {
        this.biztext = biztext;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}

/*
 * Serializable holder for a payment type and its Alipay discount, both kept as unparsed strings
 * with plain accessors.
 */
package com.stx.vitualdk.bean;

import java.io.Serializable;

public class PayTypeBean implements Serializable {
    private String paytype;
    private String alipaydiscount;

    public String getAlipaydiscount() {
        return alipaydiscount;
    }

    public String getPaytype() {
        return paytype;
    }

    public void setAlipaydiscount(String alipaydiscount) {
        this.alipaydiscount = alipaydiscount;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }
}

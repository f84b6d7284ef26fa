/*
 * Serializable holder for one phone brand and its list of models, each a DeviceBrandItemBean,
 * shaped like the sample in the class comment.
 */
package com.stx.vitualdk.bean;

import java.io.Serializable;
import java.util.List;

public class DeviceBrandBean implements Serializable {

    /**
     * brand : xiaomi
     * models : [{"name":"红米note7","model":"Redmi Note7"},{"name":"红米note8","model":"Redmi Note8"},{"name":"小米9","model":"MI 9"},{"name":"小米9se","model":" MI 9SE"},{"name":"小米mix3","model":"MI MIX 3"}]
     */

    private static final long serialVersionUID = -3449062584157693387L;

    /**
     * Both fields stay null until set.
     */
    private String brand;
    private List<DeviceBrandItemBean> models;

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public List<DeviceBrandItemBean> getModels() {
        return models;
    }

    public void setModels(List<DeviceBrandItemBean> models) {
        this.models = models;
    }
}

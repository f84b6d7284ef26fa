/*
 * Pairs a display name with a model string as two serializable string properties with plain
 * accessors.
 */
package com.stx.vitualdk.bean;

import java.io.Serializable;

/**
 * A device model: the name shown (name) and the model string a device reports (model).
 */
public class DeviceBrandItemBean implements Serializable {
    /**
     * The fixed serialVersionUID keeps serialized copies readable while the class stays
     * compatible, instead of relying on a computed one.
     */
    private static final long serialVersionUID = 1L;
    private String name;
    private String model;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }
}

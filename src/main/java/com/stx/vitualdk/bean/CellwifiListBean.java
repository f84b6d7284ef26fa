/*
 * Serializable holder for a location reply: a status code, latitude and longitude kept as strings,
 * and lists of cell and wifi entries; each field is null until set.
 */
package com.stx.vitualdk.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 基站wifi信息
 */
public class CellwifiListBean implements Serializable {

    private String statusCode;
    /**
     * Coordinates are strings, so callers must parse them before any arithmetic.
     */
    private String lat;
    private String lon;

    private ArrayList<CellBean> cellList;
    private ArrayList<WifiBean> wifiList;

    public ArrayList<CellBean> getCellList() {
        return cellList;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public ArrayList<WifiBean> getWifiList() {
        return wifiList;
    }

    public void setCellList(ArrayList<CellBean> cellList) {
        this.cellList = cellList;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setWifiList(ArrayList<WifiBean> wifiList) {
        this.wifiList = wifiList;
    }
}

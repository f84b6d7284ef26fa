/*
 * Stand-in for the Baidu map SDK's favourite place (see FavoriteManager).
 */
package com.baidu.mapapi.favorite;

import com.baidu.mapapi.model.LatLng;

public class FavoritePoiInfo {
    String id;
    private String uid;
    private String poiName;
    private String addr;
    private String cityName;
    private LatLng pt;

    public FavoritePoiInfo poiName(String poiName) {
        this.poiName = poiName;
        return this;
    }

    public FavoritePoiInfo pt(LatLng pt) {
        this.pt = pt;
        return this;
    }

    public FavoritePoiInfo addr(String addr) {
        this.addr = addr;
        return this;
    }

    public FavoritePoiInfo cityName(String cityName) {
        this.cityName = cityName;
        return this;
    }

    public String getID() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getPoiName() {
        return poiName;
    }

    public String getAddr() {
        return addr;
    }

    public String getCityName() {
        return cityName;
    }

    public LatLng getPt() {
        return pt;
    }
}

/*
 * Serializable location record: coordinates, altitude, accuracy, speed and bearing, plus optional
 * id, uid, name, address and city. It can be built from a Baidu map search result, a Baidu
 * favorite point or a raw latitude/longitude pair; the first two copy only non-empty text and skip
 * coordinates when the point is null. equals and hashCode identify a place by latitude, longitude
 * and name alone.
 */
package com.stx.vitualdk.bean;

import android.text.TextUtils;

import com.baidu.mapapi.favorite.FavoritePoiInfo;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.io.Serializable;
import java.util.Objects;

public class LocationBean implements Serializable  {
    /**
     * The setters store values as given, without the normalization the two-argument constructor
     * applies.
     */
    public double latitude = 0;
    public double longitude = 0;
    public double altitude = 0;
    public float accuracy = 0;
    public float speed;
    public float bearing;
    private String id;
    private String name;
    private String uid;
    private String address;
    private String cityName;

    public LocationBean() {

    }

    public LocationBean(PoiInfo poiInfo) {
        // Empty strings are skipped, so a blank uid, address, name or city stays null.
        if (!TextUtils.isEmpty(poiInfo.uid)) {
            uid = poiInfo.uid;
        }
        if (!TextUtils.isEmpty(poiInfo.address)) {
            this.address = poiInfo.address;
        }
        if (!TextUtils.isEmpty(poiInfo.name)) {
            this.name = poiInfo.name;
        }
        if (!TextUtils.isEmpty(poiInfo.city)) {
            this.cityName = poiInfo.city;
        }
        // With no location the point stays at latitude 0, longitude 0.
        LatLng location = poiInfo.location;
        if (location != null) {
            this.latitude = location.latitude;
            this.longitude = location.longitude;
        }
    }

    public LocationBean(FavoritePoiInfo poiInfo) {

        if (!TextUtils.isEmpty(poiInfo.getID())) {
            id = poiInfo.getID();
        }
        if (!TextUtils.isEmpty(poiInfo.getUid())) {
            uid = poiInfo.getUid();
        }
        if (!TextUtils.isEmpty(poiInfo.getAddr())) {
            this.address = poiInfo.getAddr();
        }
        if (!TextUtils.isEmpty(poiInfo.getPoiName())) {
            this.name = poiInfo.getPoiName();
        }
        if (!TextUtils.isEmpty(poiInfo.getCityName())) {
            this.cityName = poiInfo.getCityName();
        }
        // Both coordinates come from getPt only when it is non-null; otherwise they stay 0.
        if (poiInfo.getPt() != null) {
            this.latitude = poiInfo.getPt().latitude;
            this.longitude = poiInfo.getPt().longitude;
        }
    }

    /**
     * Longitude 190 becomes ((10 % 360) + 360) % 360 - 180 = -170, 180 becomes -180, and -200
     * gives (-380 % 360 + 360) % 360 - 180 = 160; adding 360 before the second modulo is needed
     * because Java's % keeps the dividend's sign. Latitude 95 is clamped to 90 and -100 to -90.
     */
    public LocationBean(double latitude, double longitude) {
        // 经度归一到 [-180, 180)，纬度限制在 [-90, 90]
        if (longitude < -180 || !(longitude < 180))
            longitude = ((longitude - 180) % 360 + 360) % 360 - 180;
        this.longitude = longitude;
        this.latitude = Math.max(-90, Math.min(90, latitude));
    }


    public float getAccuracy() {
        return accuracy;
    }

    public String getAddress() {
        return address;
    }

    public double getAltitude() {
        return altitude;
    }

    public float getBearing() {
        return bearing;
    }

    public String getCityName() {
        return cityName;
    }

    public String getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public float getSpeed() {
        return speed;
    }

    public String getUid() {
        return uid;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * The same place: the same point and name. History lists remove entries by this.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LocationBean)) return false;
        LocationBean other = (LocationBean) o;
        // Double.compare treats 0.0 and -0.0 as different and NaN as equal to itself, and
        // TextUtils.equals lets two null names match; id, address, altitude and the other fields
        // do not affect equality.
        return Double.compare(latitude, other.latitude) == 0 && Double.compare(longitude, other.longitude) == 0
                && TextUtils.equals(name, other.name);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal beans get equal hash codes.
        return Objects.hash(latitude, longitude, name);
    }
}

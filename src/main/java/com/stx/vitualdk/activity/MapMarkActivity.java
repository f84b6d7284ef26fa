package com.stx.vitualdk.activity;

import android.os.Bundle;
import android.view.View;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;

import app.dialog.LocationHistoryDialog;

import com.stx.vitualdk.bean.LocationBean;

/**
 * The location screen on the Baidu map.
 */
public class MapMarkActivity extends BaseMapMarkActivity {
    private MapView mapView;

    @Override
    protected View createMap(Bundle savedInstanceState) {
        mapView = newMapView();
        return mapView;
    }

    protected MapView newMapView() {
        return new MapView(this);
    }

    @Override
    protected void showOnMap(LocationBean point) {
        mapView.setCenter(new LatLng(point.latitude, point.longitude));
    }

    @Override
    protected void switchMapType() {
        mapView.setMapType(mapView.getMapType() == MapView.MAP_TYPE_SATELLITE ? MapView.MAP_TYPE_NORMAL : MapView.MAP_TYPE_SATELLITE);
    }

    @Override
    protected int historyType() {
        return LocationHistoryDialog.TYPE_BAIDU;
    }
}

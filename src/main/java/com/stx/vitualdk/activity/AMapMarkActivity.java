package com.stx.vitualdk.activity;

import android.os.Bundle;
import android.view.View;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

import app.dialog.LocationHistoryDialog;

import com.stx.vitualdk.bean.LocationBean;

/**
 * The location screen on the AMap 2D map; a tap on the map marks that point.
 */
public class AMapMarkActivity extends BaseMapMarkActivity {
    private MapView mapView;
    private AMap map;
    private Marker marker;

    @Override
    protected View createMap(Bundle savedInstanceState) {
        mapView = new MapView(this);
        mapView.onCreate(savedInstanceState);
        map = mapView.getMap();
        map.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                mark(new LocationBean(latLng.latitude, latLng.longitude));
            }
        });
        return mapView;
    }

    @Override
    protected void showOnMap(LocationBean point) {
        LatLng latLng = new LatLng(point.latitude, point.longitude);
        map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        if (marker != null) marker.remove();
        marker = map.addMarker(new MarkerOptions().position(latLng));
    }

    @Override
    protected void switchMapType() {
        map.setMapType(map.getMapType() == AMap.MAP_TYPE_SATELLITE ? AMap.MAP_TYPE_NORMAL : AMap.MAP_TYPE_SATELLITE);
    }

    @Override
    protected int historyType() {
        return LocationHistoryDialog.TYPE_AMAP;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }
}

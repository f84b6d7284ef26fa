/*
 * Supplies MapMarkActivity with a Tencent MapView built on this activity, and with the Tencent
 * type for its location history.
 */
package com.stx.vitualdk.activity;

import com.tencent.tencentmap.mapsdk.maps.MapView;

import app.dialog.LocationHistoryDialog;

/**
 * The location screen on the Tencent map.
 */
public class TencentMapMarkActivity extends MapMarkActivity {

    @Override
    protected MapView newMapView() {
        return new MapView(this);
    }

    @Override
    protected int historyType() {
        return LocationHistoryDialog.TYPE_TENCENT;
    }
}

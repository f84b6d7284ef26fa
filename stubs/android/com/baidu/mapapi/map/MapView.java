/*
 * Stand-in for the Baidu map view (the SDK, its renderer and its map tiles cannot be had): a plain
 * surface with a grid, a marker at the centre and the centre's coordinates, in a normal or a
 * satellite colouring.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

import java.util.Locale;

public class MapView extends View {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] background;
    private LatLng center = new LatLng(39.908823, 116.397470);
    private int mapType = MAP_TYPE_NORMAL;

    public MapView(Context context) {
        this(context, new int[]{Color.rgb(0xEE, 0xEA, 0xDF), Color.rgb(0x3E, 0x5C, 0x3A)});
    }

    /** background: the normal and the satellite colour. */
    protected MapView(Context context, int[] background) {
        super(context);
        this.background = background;
        paint.setTextSize(14 * getResources().getDisplayMetrics().density);
    }

    public void setCenter(LatLng center) {
        this.center = center;
        invalidate();
    }

    public LatLng getCenter() {
        return center;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
        invalidate();
    }

    public int getMapType() {
        return mapType;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        boolean satellite = mapType == MAP_TYPE_SATELLITE;
        canvas.drawColor(background[satellite ? 1 : 0]);
        paint.setColor(satellite ? 0x40FFFFFF : 0x30000000);
        float step = 48 * getResources().getDisplayMetrics().density;
        for (float x = 0; x < getWidth(); x += step) canvas.drawLine(x, 0, x, getHeight(), paint);
        for (float y = 0; y < getHeight(); y += step) canvas.drawLine(0, y, getWidth(), y, paint);
        paint.setColor(Color.rgb(0xD3, 0x2F, 0x2F));
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, step / 4, paint);
        paint.setColor(satellite ? Color.WHITE : Color.DKGRAY);
        canvas.drawText(String.format(Locale.US, "%.6f, %.6f", center.latitude, center.longitude),
                getWidth() / 2f - step, getHeight() / 2f + step / 2, paint);
    }
}

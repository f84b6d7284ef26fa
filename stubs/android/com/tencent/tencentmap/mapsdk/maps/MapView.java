/*
 * Stand-in for the Tencent map view (the SDK and its tiles cannot be had): the same plain surface
 * as the Baidu map stand-in, in Tencent's colours.
 */
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.graphics.Color;

public class MapView extends com.baidu.mapapi.map.MapView {

    public MapView(Context context) {
        super(context, new int[]{Color.rgb(0xE3, 0xEE, 0xF5), Color.rgb(0x2F, 0x4B, 0x5C)});
    }
}

/*
 * Type-only stand-in for a listener type of the AMap SDK that the served map2d jar does not hold;
 * map.remote.MapDelegate only names it (in setOnPOIClickListener).
 */
package com.amap.api.maps2d;

public interface OnPOIClickListener {
}

/*
 * Type-only stand-in for an obfuscated type of the AMap 2D SDK that the served map2d jar does not
 * hold under this name; map.remote.MapDelegate only names it.
 */
package com.amap.api.maps2d.model;

public interface o {
}

/*
 * Type-only stand-in for an obfuscated type of the AMap 2D SDK that the served map2d jar does not
 * hold under this name; map.remote.MapDelegate only names it.
 */
package com.amap.api.maps2d;

/** The listener types, nested as the SDK names them. */
public interface a_2 {
    interface a_3 {
    }

    interface b_2 {
    }

    interface c_2 {
    }

    interface d_2 {
    }

    interface e_2 {
    }

    interface f_2 {
    }

    interface g_2 {
    }

    interface h_2 {
    }

    interface i {
    }

    interface j {
    }

    interface k {
    }

    interface l {
    }

    interface m {
    }
}

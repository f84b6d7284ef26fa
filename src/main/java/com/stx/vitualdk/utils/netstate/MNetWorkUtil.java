/*
 * Declares the NetType values that the network receiver reports to its observers.
 */
package com.stx.vitualdk.utils.netstate;

import android.annotation.SuppressLint;

/**
 * 用于描述网络状态的工具类
 */

@SuppressLint("DefaultLocale")
public class MNetWorkUtil {
    /**
     * 描述网络状态的枚举类
     */
    public enum NetType {
        wifi, CMNET, CMWAP, noneNet,
    }
}

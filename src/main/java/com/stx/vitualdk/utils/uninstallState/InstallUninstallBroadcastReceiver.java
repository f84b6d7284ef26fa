/*
 * Receives package added, removed and replaced broadcasts and forwards each one to a single static
 * observer as state 1, 2 or 3 with the package name, logging it whether or not an observer is set.
 * registerObserver replaces any earlier observer and ignores null, and removeRegisterObserver
 * clears it. Other actions are ignored after the data string has been parsed.
 */
package com.stx.vitualdk.utils.uninstallState;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.stx.vitualdk.utils.LogUtils;

public class InstallUninstallBroadcastReceiver extends BroadcastReceiver {
    private static UninstallStateChangeObserver mObserver;

    /**
     * 注册观察者
     */

    public static void registerObserver(UninstallStateChangeObserver mObserver) {
        if (mObserver != null) {
            InstallUninstallBroadcastReceiver.mObserver = mObserver;
        }
    }

    /**
     * 请出观察者
     */
    public static void removeRegisterObserver() {
        if (mObserver != null) {
            mObserver = null;
        }
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        String dataString = intent.getDataString();
        String action = intent.getAction();
        // The data string has the form "package:com.example", so index 1 after splitting on ":" is
        // the name; a null data string or one without a colon throws before any action check.
        String pkgname = dataString.split(":")[1];
        if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
            if (mObserver != null) {
                mObserver.onUninstall(1, pkgname); // 安装
            }
            LogUtils.d("InstallUninstall", "state is ===>: " + 1 + "   pkgname is ===>: " + pkgname);
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
            if (mObserver != null) {
                mObserver.onUninstall(2, pkgname); // 删除
            }
            LogUtils.d("InstallUninstall", "state is ===>: " + 2 + "   pkgname is ===>: " + pkgname);
        } else if (Intent.ACTION_PACKAGE_REPLACED.equals(action)) {
            if (mObserver != null) {
                mObserver.onUninstall(3, pkgname); // 替换
            }
            LogUtils.d("InstallUninstall", "state is ===>: " + 3 + "   pkgname is ===>: " + pkgname);
        }
    }
}

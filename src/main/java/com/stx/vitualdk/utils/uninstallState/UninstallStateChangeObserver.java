/*
 * Receives a package event code (1 added, 2 removed, 3 replaced) and package name.
 */
package com.stx.vitualdk.utils.uninstallState;

/**
 *   卸载状态改变的 接口
 *   InstallUninstallBroadcastReceiver 这个广播接收类实现的接口，完成注册的时候回调回来
 *
 */

public interface UninstallStateChangeObserver {
    void onUninstall(int state, String pkgName);
}

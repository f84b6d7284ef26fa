package com.stx.vitualdk.utils.netstate;

/**
 * 网络状态的监听接口
 */
public interface MNetChangeObserver {

    // 网络连接
    public void onConnect(MNetWorkUtil.NetType type);

    // 没有网络连接
    public void onDisConnect();
}

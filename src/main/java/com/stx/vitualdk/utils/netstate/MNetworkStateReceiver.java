/*
 * Tracks connectivity in static fields and passes each change on to registered observers.
 * registerNetworkStateReceiver registers one shared instance on the application context for the
 * system connectivity action, a custom action and two wifi actions, and checkNetworkState sends
 * the custom action to trigger a pass. Only the system connectivity action recomputes netType and
 * networkAvailable; every received action then notifies all observers with whatever state is
 * current. Each observer receives onConnect with the type, or onDisConnect.
 */
package com.stx.vitualdk.utils.netstate;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import java.util.ArrayList;

/**
 * 用于判断网络状态的广播类
 * 这个广播工具类
 * <p>
 * <p>
 * 再application
 * 中
 * 初
 * 始
 * 化
 * MNetworkStateReceiver.checkNetworkState(mContext); // 检查网络的状态
 * MNetworkStateReceiver.registerNetworkStateReceiver(mContext);  // 注册网络状态更改监听器
 * <p>
 * MNetChangeObserver mViewMNetChangeObserver = this;
 * MNetworkStateReceiver.registerObserver(mViewMNetChangeObserver); //注册观察者 用于接收网络变化的回调
 * <p>
 * 销毁的时候执行一下方法
 * MNetworkStateReceiver.unRegisterNetworkStateReceiver(mContext);  // 注销网络状态广播接收器
 */


public class MNetworkStateReceiver extends BroadcastReceiver {

    private static final String TAG = "NetworkState";

    // 自定义接收广播的常量
    public static final String TA_ANDROID_NET_CHANGE_ACTION = "manor.android.net.conn.CONNECTIVITY_CHANGE";
    //android 定义好的唯一的常量
    private static final String ANDROID_NET_CHANGE_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";

    /**
     * Starts false. A CONNECTED network-info extra sets it true; a DISCONNECTED one, or a wifi
     * DISCONNECTING, sets it false. Other states keep the last value.
     */
    private static Boolean networkAvailable = false; // 用来判断网络是否连接

    /**
     * Null until the first system connectivity broadcast arrives, so getAPNType returns null
     * before that.
     */
    private static MNetWorkUtil.NetType netType; // 用来判断网络的类型

    /**
     * Duplicate registrations are kept and called once per entry; null entries are skipped when
     * notifying.
     */
    private static ArrayList<MNetChangeObserver> netChangeObserverArrayList = new ArrayList<>(); // 一个监听的list

    /**
     * Created lazily by getReceiver and overwritten in onReceive with whichever instance handled a
     * broadcast, so unregistering targets that instance.
     */
    private static BroadcastReceiver receiver;

    // 一个 主动酸楚网络广播的 方法
    public static void checkNetworkState(Context ctx) {
        Intent intent = new Intent();
        intent.setAction(TA_ANDROID_NET_CHANGE_ACTION);
        ctx.sendBroadcast(intent);
    }

    public static MNetWorkUtil.NetType getAPNType() {
        return netType;
    }

    private static BroadcastReceiver getReceiver() {
        if (receiver == null) {
            receiver = new MNetworkStateReceiver();
        }
        return receiver;
    }

    // 判断网络是否连接
    public static Boolean isNetworkAvailable() {
        return networkAvailable;
    }

    /**
     * netType and networkAvailable come from different sources, the manager query and the intent
     * extra, so onConnect can receive noneNet when the extra said connected but the manager
     * reported neither network as connected.
     */
    private void notifyObserver() {
        for (int i = 0; i < netChangeObserverArrayList.size(); i++) {
            MNetChangeObserver observer = netChangeObserverArrayList.get(i);
            if (observer != null) {
                if (isNetworkAvailable()) {
                    observer.onConnect(netType);
                } else {
                    observer.onDisConnect();
                }
            }
        }
    }

    /**
     * MNetworkStateReceiver网络状态广播接收器，请在应用初始化的时候进行注册
     * <p>
     * 请在程序启动的时候初始化这个方法
     */
    public static void registerNetworkStateReceiver(Context ctx) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(TA_ANDROID_NET_CHANGE_ACTION);
        filter.addAction(ANDROID_NET_CHANGE_ACTION);

        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);

        // Registering on the application context ties the receiver to the application rather than
        // to the calling component; unRegisterNetworkStateReceiver uses the same context type.
        ctx.getApplicationContext().registerReceiver(getReceiver(), filter);
    }

    public static void registerObserver(MNetChangeObserver mNetChangeObserver) {
        if (netChangeObserverArrayList == null) {
            netChangeObserverArrayList = new ArrayList<>();
        }
        netChangeObserverArrayList.add(mNetChangeObserver);
    }

    public static void removeRegisterObserver(MNetChangeObserver mNetChangeObserver) {
        if (netChangeObserverArrayList != null) {
            netChangeObserverArrayList.remove(mNetChangeObserver);
        }
    }

    /**
     * 注销网络状态广播接收
     */
    public static void unRegisterNetworkStateReceiver(Context ctx) {
        if (receiver != null) {
            try {
                // Unregistering a receiver that is not registered throws IllegalArgumentException;
                // it is printed and swallowed here, and the field is left set.
                ctx.getApplicationContext().unregisterReceiver(receiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onReceive(Context context, Intent intent) {
        receiver = this;
        String action = intent.getAction();
        if (ANDROID_NET_CHANGE_ACTION.equals(action)) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo mobNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            NetworkInfo wifiNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            // Wifi takes precedence over mobile; a connected mobile network whose extra info is
            // "cmwap" in any letter case becomes CMWAP, otherwise CMNET.
            if (wifiNetInfo != null && wifiNetInfo.isConnected()) {
                netType = MNetWorkUtil.NetType.wifi;
            } else if (mobNetInfo != null && mobNetInfo.isConnected()) {
                netType = "cmwap".equalsIgnoreCase(mobNetInfo.getExtraInfo())
                        ? MNetWorkUtil.NetType.CMWAP : MNetWorkUtil.NetType.CMNET;
            } else {
                netType = MNetWorkUtil.NetType.noneNet;
            }

            NetworkInfo info = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            if (info != null) {
                if (NetworkInfo.State.CONNECTED == info.getState()) {
                    networkAvailable = true;
                } else if (NetworkInfo.State.DISCONNECTED == info.getState() ||
                        ((info.getType() == ConnectivityManager.TYPE_WIFI) &&
                        (NetworkInfo.State.DISCONNECTING == info.getState()))) {
                    networkAvailable = false;
                }
            }
        }

        // Runs for every action in the filter, including the custom and wifi actions that leave
        // the state untouched, so those only resend the last known state.
        notifyObserver(); // 通知观察者
    }
}

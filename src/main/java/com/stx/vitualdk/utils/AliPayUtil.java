/*
 * Works in two asynchronous stages. requestOrder asks HttpApi.alipayOrder for the order, and pay
 * starts only on status "1" with data present. The message arrives on the handler's thread, so a
 * main-thread handler gets the result there, and PayResult reads the map.
 */
package com.stx.vitualdk.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.lzy.okgo.model.Response;
import com.stx.vitualdk.bean.HttpBean;

import java.util.HashMap;
import java.util.Map;

import app.api.HttpApi;
import app.api.HttpCallback;

/**
 * Pays a VIP plan with Alipay: the backend makes the order, Alipay's PayTask pays it off the main
 * thread, and the answer goes to the handler as what=1 with the result map (bizcode added).
 */
public class AliPayUtil {
    public static final int SDK_PAY_FLAG = 1;
    private final Activity activity;

    public AliPayUtil(Activity activity) {
        this.activity = activity;
    }

    public void requestOrder(String token, String money, final String bizcode, final Handler handler) {
        HttpApi.alipayOrder(token, money, bizcode, new HttpCallback() {
            @Override
            public void success(HttpBean result) {
                // Any other status or empty data shows the failure toast and stops, so the handler
                // then gets no message.
                if (!"1".equals(result.getStatus()) || result.getData() == null) {
                    ToastUtil.showToast(activity, "订单创建失败");
                    return;
                }
                JSONObject order = JSON.parseObject(result.getData().toString());
                pay(order.getString("orderInfo"), bizcode, handler);
            }

            @Override
            public void failure(Response<String> response) {
                ToastUtil.showToast(activity, "订单创建失败");
            }
        });
    }

    private void pay(final String orderInfo, final String bizcode, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until Alipay returns, so it runs on a new thread. Its map is copied
                // into a HashMap so that bizcode can be added.
                Map<String, String> result = new HashMap<>(new PayTask(activity).payV2(orderInfo, true));
                result.put("bizcode", bizcode);
                Message msg = handler.obtainMessage(SDK_PAY_FLAG, result);
                handler.sendMessage(msg);
            }
        }).start();
    }
}

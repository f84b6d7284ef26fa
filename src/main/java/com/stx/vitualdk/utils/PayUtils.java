/*
 * WeChatPay first calls HttpApi.wxOrder with the token, the amount, the plan code and this
 * install's DeviceUUID id. A status of "1" with data is parsed as the order JSON. Its appid both
 * creates and registers the IWXAPI before the PayReq is built from the order. Nothing is returned
 * to the caller.
 */
package com.stx.vitualdk.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.Response;
import com.stx.vitualdk.bean.HttpBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.api.HttpApi;
import app.api.HttpCallback;

/**
 * Pays a VIP plan with WeChat: the backend makes the order, the WeChat SDK opens WeChat to pay
 * it, and WeChat answers to wxapi.WXPayEntryActivity.
 */
public class PayUtils {

    public static void WeChatPay(final Context context, String token, String money, String bizcode) {
        HttpApi.wxOrder(token, money, bizcode, DeviceUUID.id(context), new HttpCallback() {
            @Override
            public void success(HttpBean result) {
                if (!"1".equals(result.getStatus()) || result.getData() == null) {
                    ToastUtil.showToast(context, "订单创建失败");
                    return;
                }
                JSONObject order = JSON.parseObject(result.getData().toString());
                IWXAPI api = WXAPIFactory.createWXAPI(context, order.getString("appid"));
                // When WeChat is not installed the user is told, and no request is sent.
                if (!api.isWXAppInstalled()) {
                    ToastUtil.showToast(context, "请先安装微信！");
                    return;
                }
                // The app is registered under the order's appid before sendReq, which the WeChat
                // SDK needs.
                api.registerApp(order.getString("appid"));
                PayReq req = new PayReq();
                // Each PayReq field is copied from the order's lower-case key, e.g. partnerid to
                // partnerId and package to packageValue. The sign covers these values, so none may
                // be changed.
                req.appId = order.getString("appid");
                req.partnerId = order.getString("partnerid");
                req.prepayId = order.getString("prepayid");
                req.packageValue = order.getString("package");
                req.nonceStr = order.getString("noncestr");
                req.timeStamp = order.getString("timestamp");
                req.sign = order.getString("sign");
                api.sendReq(req);
            }

            @Override
            public void failure(Response<String> response) {
                ToastUtil.showToast(context, "订单创建失败");
            }
        });
    }
}

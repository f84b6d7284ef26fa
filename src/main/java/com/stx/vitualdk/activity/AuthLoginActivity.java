package com.stx.vitualdk.activity;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;

import org.greenrobot.eventbus.EventBus;

import app.api.HttpApi;
import app.api.HttpCallback;

import com.stx.vitualdk.base.BaseActivity;
import com.stx.vitualdk.bean.HttpBean;
import com.stx.vitualdk.bean.MessageEvent;
import com.stx.vitualdk.bean.UserBean;
import com.stx.vitualdk.utils.UserInfo;

/**
 * One-click sign-in: the carrier's token binds this number through sms/autobind. When no token
 * can be had, the code sign-in takes over.
 */
public class AuthLoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PhoneNumberAuthHelper.getInstance(this, new TokenResultListener() {
            @Override
            public void onTokenSuccess(String token) {
                bind(token);
            }

            @Override
            public void onTokenFailed(String reason) {
                startActivity(new Intent(AuthLoginActivity.this, SignInActivity.class));
                finish();
            }
        }).getLoginToken(this, 5000);
    }

    private void bind(String accessToken) {
        HttpApi.autoBind(UserInfo.getToken(), accessToken, new HttpCallback() {
            @Override
            public void success(HttpBean result) {
                if ("1".equals(result.getStatus()) && result.getData() != null) {
                    UserInfo.saveUserInfo(JSON.parseObject(result.getData().toString(), UserBean.class));
                    EventBus.getDefault().post(new MessageEvent(7));
                } else {
                    startActivity(new Intent(AuthLoginActivity.this, SignInActivity.class));
                }
                finish();
            }

            @Override
            public void failure(Response<String> response) {
                startActivity(new Intent(AuthLoginActivity.this, SignInActivity.class));
                finish();
            }
        });
    }
}

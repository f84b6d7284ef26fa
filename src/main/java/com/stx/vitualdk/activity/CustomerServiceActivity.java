package com.stx.vitualdk.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;

import app.api.HttpApi;
import app.api.HttpCallback;

import com.stx.vitualdk.R;
import com.stx.vitualdk.base.BaseActivity;
import com.stx.vitualdk.bean.CustomerServiceInfoBean;
import com.stx.vitualdk.bean.HttpBean;
import com.stx.vitualdk.utils.ToastUtil;
import com.stx.vitualdk.utils.UserInfo;

/**
 * Customer service: hours, phone and WeChat from sys/customer/get; the WeChat id can be copied.
 */
public class CustomerServiceActivity extends BaseActivity {
    private TextView contentView;
    private TextView telView;
    private TextView wxView;
    private TextView tipView;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, CustomerServiceActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service_layout);
        contentView = findViewById(R.id.content);
        telView = findViewById(R.id.tel);
        wxView = findViewById(R.id.wx);
        tipView = findViewById(R.id.tip);
        findViewById(R.id.back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.copy_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(wxView.getText())) return;
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("wx", wxView.getText()));
                ToastUtil.showToast(CustomerServiceActivity.this, "复制成功");
            }
        });
        HttpApi.getCustomer(UserInfo.getToken(), new HttpCallback() {
            @Override
            public void success(HttpBean result) {
                if (!"1".equals(result.getStatus()) || result.getData() == null) return;
                CustomerServiceInfoBean info = JSON.parseObject(result.getData().toString(), CustomerServiceInfoBean.class);
                contentView.setText(info.getContent());
                telView.setText(info.getTel());
                wxView.setText(info.getWx());
                tipView.setText(info.getTip());
            }

            @Override
            public void failure(Response<String> response) {
                ToastUtil.showToast(CustomerServiceActivity.this, "获取客服信息失败");
            }
        });
    }
}

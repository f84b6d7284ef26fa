/*
 * Runs a two-step phone sign-in on a single input field, with the mobile field as its only state.
 * That field is null until a code has been sent, and then holds the number the code went to.
 * sendCode checks the number and the agreement checkbox, then asks the server for a code. On a "1"
 * status it switches the field to numeric code entry. signIn sends the stored number with the
 * typed code, saves the returned user, posts an event and closes. Both server calls report any
 * failure as a toast and leave the state unchanged.
 */
package com.stx.vitualdk.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

import app.api.HttpApi;
import app.api.HttpCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.stx.vitualdk.R;
import com.stx.vitualdk.base.BaseActivity;
import com.stx.vitualdk.bean.HttpBean;
import com.stx.vitualdk.bean.MessageEvent;
import com.stx.vitualdk.bean.UserBean;
import com.stx.vitualdk.utils.ToastUtil;
import com.stx.vitualdk.utils.UserInfo;

/**
 * Phone sign-in: the number goes in first and a code is sent to it (tv_sign); the same field then
 * takes the code, and "next" signs in with it.
 */
public class SignInActivity extends BaseActivity {
    @BindView(R.id.input_mobile)
    EditText mInputMobile;
    @BindView(R.id.checkbox)
    CheckBox mCheckbox;
    @BindView(R.id.tv_sign)
    TextView mSignView;

    /** The number a code was sent to; null while the number is being entered. */
    private String mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in_layout);
        ButterKnife.bind(this);
    }

    /**
     * One handler serves every clickable view, and the view id picks the action. The two web pages
     * open in WebViewActivity with a title from resources.
     */
    @OnClick({R.id.tv_sign, R.id.left_img, R.id.tv_next, R.id.go_xieyi, R.id.go_agreement})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_img:
                finish();
                break;
            case R.id.tv_sign:
                // This is the resend path. Once a number is stored, the field holds the code, so
                // the stored number is used rather than the field text. A successful resend clears
                // the field again.
                sendCode(mobile == null ? mInputMobile.getText().toString().trim() : mobile);
                break;
            case R.id.tv_next:
                // While no code has gone out, next acts as send, so the flow can start from either
                // button.
                if (mobile == null) {
                    sendCode(mInputMobile.getText().toString().trim());
                } else {
                    signIn(mInputMobile.getText().toString().trim());
                }
                break;
            case R.id.go_xieyi:
                WebViewActivity.startWithUrl(this, "http://www.mapapp.example/kf/fee_disclaimer.html", getString(R.string.user_deal));
                break;
            case R.id.go_agreement:
                WebViewActivity.startWithUrl(this, "http://www.mapapp.example/kf/privacy.html", getString(R.string.privacy_policy));
                break;
            default:
                break;
        }
    }

    /**
     * tel arrives already trimmed. An empty number only sets an error on the field and makes no
     * request.
     */
    private void sendCode(final String tel) {
        if (TextUtils.isEmpty(tel)) {
            mInputMobile.setError("请输入手机号");
            return;
        }
        // The agreement checkbox gates every code request, including resends, but signIn does not
        // check it.
        if (!mCheckbox.isChecked()) {
            ToastUtil.showToast(this, "请先阅读并同意用户协议和隐私政策");
            return;
        }
        HttpApi.sendCheckCode(UserInfo.getToken(), tel, new HttpCallback() {
            @Override
            public void success(HttpBean result) {
                // Any status other than "1", including a null one, counts as failure. The server's
                // data, when present, becomes the toast text; otherwise a generic message is
                // shown.
                if (!"1".equals(result.getStatus())) {
                    ToastUtil.showToast(SignInActivity.this, result.getData() == null ? "验证码发送失败" : result.getData().toString());
                    return;
                }
                // The number is stored only on success, so after a failed request the screen stays
                // in number-entry mode and next keeps sending codes.
                mobile = tel;
                mInputMobile.setText("");
                mInputMobile.setHint("请输入验证码");
                mInputMobile.setInputType(InputType.TYPE_CLASS_NUMBER);
                mSignView.setText("重新获取");
                ToastUtil.showToast(SignInActivity.this, "验证码已发送");
            }

            @Override
            public void failure(Response<String> response) {
                ToastUtil.showToast(SignInActivity.this, "验证码发送失败");
            }
        });
    }

    private void signIn(String code) {
        if (TextUtils.isEmpty(code)) {
            mInputMobile.setError("请输入验证码");
            return;
        }
        // mobile is non-null here because onClick calls signIn only after a sendCode succeeded;
        // code is the trimmed field text.
        HttpApi.mobileCodeLogin(UserInfo.getToken(), mobile, code, new HttpCallback() {
            @Override
            public void success(HttpBean result) {
                // Success needs both a "1" status and non-null data, because the data is parsed as
                // the user just below.
                if (!"1".equals(result.getStatus()) || result.getData() == null) {
                    ToastUtil.showToast(SignInActivity.this, result.getData() == null ? "登录失败" : result.getData().toString());
                    return;
                }
                // The user info is saved before the event is posted, so it is already stored when
                // the event goes out. The screen closes after the toast.
                UserInfo.saveUserInfo(JSON.parseObject(result.getData().toString(), UserBean.class));
                EventBus.getDefault().post(new MessageEvent(7));
                ToastUtil.showToast(SignInActivity.this, "登录成功");
                finish();
            }

            @Override
            public void failure(Response<String> response) {
                ToastUtil.showToast(SignInActivity.this, "登录失败");
            }
        });
    }
}

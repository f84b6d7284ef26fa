/*
 * Base for the app's activities: onCreate requests portrait orientation, the status bar is styled
 * on each resume, and the activity is its own HTTP result callback for sign-in. autoLogin sends a
 * registration request when no token is stored and a login request otherwise, at most once per
 * five seconds. onSuccess parses the reply, may chain into the other request, and saves the user
 * when the status is "1". Subclasses react by overriding the empty onRequestSuccess and
 * onRequestFailed hooks, which receive the action name that produced the result.
 */
package com.stx.vitualdk.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lzy.okgo.model.Response;
import app.api.HttpApi;
import app.api.ResultCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.stx.vitualdk.app.MyApplication;
import com.stx.vitualdk.bean.HttpBean;
import com.stx.vitualdk.bean.UserBean;
import com.stx.vitualdk.utils.SPUtils;
import com.stx.vitualdk.utils.StatusBarUtil;
import com.stx.vitualdk.utils.ToastUtil;
import com.stx.vitualdk.utils.UserInfo;

public abstract class BaseActivity extends FragmentActivity implements ResultCallback<String> {
    protected Context context;
    private MyApplication app;
    private UserBean userBean;
    /**
     * Time of the last autoLogin attempt in epoch milliseconds; 0 lets the first call through,
     * since the current time is far larger than 5000.
     */
    private long lastAutoLoginTime = 0L;

    private void setDecorGrayscale(boolean openStatus) {
        View decorView = getWindow().getDecorView();
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(openStatus ? 0 : 1);
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        decorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }

    public void autoLogin() {
        // With a previous attempt at t=10000, a call at t=13000 is dropped (3000 < 5000) and one
        // at t=15000 goes ahead; the requests chained from onSuccess do not pass through this
        // check.
        if ((System.currentTimeMillis() - lastAutoLoginTime) < 5000) return;
        lastAutoLoginTime = System.currentTimeMillis();
        // Both requests report back to this activity through onSuccess or onError.
        if (TextUtils.isEmpty(SPUtils.get(this, "token"))) {
            HttpApi.regist(this, this);
        } else {
            HttpApi.login(this, this);
        }
    }

    /**
     * Hook for subclasses, called with the action when a request errors, its reply is empty or
     * unparseable, or its status matches no branch; does nothing by default.
     */
    public void onRequestFailed(String action) {

    }

    /**
     * Hook called after a status "1" reply has been parsed and the user saved; does nothing by
     * default.
     */
    public void onRequestSuccess(String action) {

    }

    @Override
    public void onSuccess(String action, String json) {
        // Dispatch: regist "1" and login "1" save the user and report success; regist "006" stores
        // the returned token and sends a login without reporting; login "001" falls back to
        // registration; an unknown action returns silently.
        UserBean userBean = null;
        try {
            if (!TextUtils.isEmpty(json)) {
                HttpBean httpBean = JSON.parseObject(json, HttpBean.class);
                if (action.equals("regist")) {
                    if ("1".equals(httpBean.getStatus())) {
                        userBean = JSON.parseObject(httpBean.getData().toString(), UserBean.class);
                        this.userBean = userBean;
                        UserInfo.saveUserInfo(this.userBean);
                        onRequestSuccess(action);
                        return;
                    } else if ("006".equals(httpBean.getStatus())) {
                        userBean = JSON.parseObject(httpBean.getData().toString(), UserBean.class);
                        this.userBean = userBean;
                        if (userBean != null && !TextUtils.isEmpty(userBean.getToken())) {
                            // The token is written before login is sent, so a later autoLogin
                            // takes the login branch instead of registering again.
                            SPUtils.put(this, "token", userBean.getToken());
                            HttpApi.login(this, this);
                        }
                        return;
                    }
                } else if (action.equals("login")) {
                    if ("1".equals(httpBean.getStatus())) {
                        userBean = JSON.parseObject(httpBean.getData().toString(), UserBean.class);
                        this.userBean = userBean;
                        UserInfo.saveUserInfo(this.userBean);
                        onRequestSuccess(action);
                        return;
                    } else if ("001".equals(httpBean.getStatus())) {
                        HttpApi.regist(this, this);
                        return;
                    }
                } else {
                    return;
                }
            }
            // Reached for empty json, or for a known action whose status matched none of the
            // branches above.
            onRequestFailed(action);
        } catch (JSONException e) {
            // Malformed JSON is reported through the failure hook instead of propagating.
            onRequestFailed(action);
        }
    }

    @Override
    public void onError(String action, Response<String> errorInfo) {
        // Transport errors reach the same failure hook as bad replies.
        onRequestFailed(action);
    }


    @Override
    public void onBackPressed() {
        // Dismiss any pending toast so it is not left on screen after this activity closes.
        ToastUtil.cancelToast();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (null == app) {
            app = (MyApplication) getApplication();
        }
        lastAutoLoginTime = 0L;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applied on every resume rather than once in onCreate, so the settings are reapplied each
        // time the activity comes back to the foreground.
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        //设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this);
        //设置状态栏使用深色文字图标风格
        StatusBarUtil.setStatusBarDarkTheme(this, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}

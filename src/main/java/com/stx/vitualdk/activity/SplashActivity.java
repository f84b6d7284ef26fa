/*
 * Shows a full-screen launch screen, counts how many times the app has been opened, and switches
 * StatService on or off depending on whether the user agreed to the compliance terms. After 1.5 s
 * it opens NewDesktopActivity and finishes itself. onCreate drives the flow: it stops early when
 * the task was only brought to the front; otherwise it inflates the layout, calls
 * recordLaunchAndInitStats() and posts the delayed navigation. The request callbacks also move on
 * to the desktop, after a 1 ms post.
 */
package com.stx.vitualdk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.stx.vitualdk.R;
import com.stx.vitualdk.app.MyApplication;
import com.stx.vitualdk.base.BaseActivity;
import com.stx.vitualdk.utils.SPUtils;

/**
 * @Description 启动页
 */

public class SplashActivity extends BaseActivity {

    private String TAG = SplashActivity.class.getName();


    private boolean isFirstLaunch = false;
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag is applied before the content view is set, so the splash layout is shown
        // without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) { //实现在未重写launch模式情况下，不会重复启动
            finish();
            return;
        }
        setContentView(R.layout.activity_splash_layout);
        ButterKnife.bind(this);
        recordLaunchAndInitStats();
        // 延时1.5s后进入桌面页
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The user left with Back during the wait: no desktop.
                if (isFinishing()) return;
                startActivity(new Intent(SplashActivity.this, NewDesktopActivity.class));
                finish();
            }
        }, 1500);

    }

    private void recordLaunchAndInitStats() {
        //记录用户第几次拉起APP
        int launchCount = (int) SPUtils.get(MyApplication.getContext(), "is_sec_lucher_app", 0);
        // Example: on the first launch the stored count reads as the default 0 and becomes 1, so 1
        // < 2 marks a first launch and resets is_comment_suc to false. The next launch reads 1,
        // becomes 2 and is not a first launch. The incremented count is written back below in both
        // cases.
        launchCount++;
        if (launchCount < 2) { //判断是否是第一次打开APP
            SPUtils.put(MyApplication.getContext(), "is_comment_suc", false);
            isFirstLaunch = true;

        } else {
            isFirstLaunch = false;
        }
        SPUtils.put(MyApplication.getContext(), "is_sec_lucher_app", launchCount);

        //如果没有同意合规协议 不予进行百度统计
        boolean isAgreeAgreement = (boolean) SPUtils.get(this, "is_agree_agreement", false);
        // The authorized state is set on every launch, so a later withdrawal of agreement also
        // switches StatService off; start() runs only when the user has agreed.
        if (!isAgreeAgreement) {
            StatService.setAuthorizedState(this, false);
        } else {
            StatService.setAuthorizedState(this, true);
            //百度统计冷启动
            StatService.start(this);
        }
    }

    private void loadInitData() {
        autoLogin();

    }

    @Override
    public void onRequestSuccess(String msg) {
        super.onRequestSuccess(msg);
        // Both request callbacks navigate in the same way as the timed post. The 1 ms delay only
        // moves the navigation to a later turn of the main looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashActivity.this, NewDesktopActivity.class));
                finish();
            }
        }, 1);
    }

    @Override
    public void onRequestFailed(String msg) {
        super.onRequestFailed(msg);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashActivity.this, NewDesktopActivity.class));
                finish();
            }
        }, 1);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}

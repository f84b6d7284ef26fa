/*
 * Waits up to 60 seconds after an order for the user's membership to show up. onCreate starts a
 * user-info request and a one-second countdown together; every result that is not a confirmed
 * refresh schedules another request 2 s later. A refresh that succeeds before the deadline saves
 * the user and opens PaySuccessActivity, while any result handled after the deadline shows a
 * failure toast and closes the screen. The finished flag stops further polling, and the Back key
 * is ignored until the deadline.
 */
package com.stx.vitualdk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import app.api.HttpApi;
import app.api.HttpCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.stx.vitualdk.R;
import com.stx.vitualdk.base.BaseActivity;
import com.stx.vitualdk.bean.HttpBean;
import com.stx.vitualdk.bean.UserBean;
import com.stx.vitualdk.utils.LogUtils;
import com.stx.vitualdk.utils.ToastUtil;
import com.stx.vitualdk.utils.UserInfo;
import com.stx.vitualdk.views.RoundProgressBar;

/**
 * 支付产生订单后的等待页面,共计60s
 */
public class PayWaitActivity extends BaseActivity {
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.roundProgressBar)
    RoundProgressBar roundProgressBar2;
    @BindView(R.id.countdown)
    TextView countDownView;


    /**
     * Created in startCountdown and set to null after it is cancelled in handleRefreshResult; the
     * null checks keep it from being cancelled twice.
     */
    private CountDownTimer countDownTimer;
    /**
     * Set by the timer at the deadline or by the back button. Once it is true, the next result
     * handled always takes the failure path.
     */
    private boolean countdownFinished = false;
    /**
     * Once true, refreshUserInfo returns at once, which ends the 2 s polling chain even if a
     * Handler post is still pending.
     */
    private boolean finished = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_wait);
        ButterKnife.bind(this);

        refreshUserInfo();
        startCountdown();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finished = true;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Cancels every request on OkGo's shared client, not only the ones started here.
        OkGo.getInstance().cancelAll();
    }

    @OnClick(R.id.back_img)
    public void onViewClicked() {
        // With countdownFinished set, handleRefreshResult takes its first branch: it cancels the
        // timer, shows the failure toast and finishes.
        countdownFinished = true;
        handleRefreshResult(null, false);
        OkGo.getInstance().cancelAll();
        finish();
    }

    private void refreshUserInfo() {
        if (finished) return;
        HttpApi.getUserInfo(UserInfo.getToken(), new HttpCallback() {
            @Override
            public void success(HttpBean response) {
                UserBean userInfo;
                // A missing or empty data payload counts as a failed refresh and leads to another
                // attempt 2 s later, unless the deadline has passed.
                if (response == null || response.getData() == null || TextUtils.isEmpty(response.getData().toString())) {
                    handleRefreshResult(null, false);
                    return;
                }
                userInfo = JSON.parseObject(response.getData().toString(), UserBean.class);
                // The refresh counts only if UserInfo.refreshInfo accepts the parsed vip flag and
                // expiry time; a false return keeps polling.
                if (userInfo == null || !UserInfo.refreshInfo(userInfo.getAlwaysvip(), userInfo.getExpirestime())) {
                    handleRefreshResult(null, false);
                } else {
                    handleRefreshResult(userInfo, true);
                }
            }

            @Override
            public void failure(Response<String> error) {
                handleRefreshResult(null, false);
            }
        });

    }

    private void startCountdown() {
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Elapsed whole seconds: with 45000 ms left, (60000 − 45000) / 1000 = 15, so the
                // bar shows 15 and the label shows 60 − 15 = 45. The first tick, near 60000 ms,
                // gives 0 and the label 60.
                int progress = (int) ((60 * 1000 - millisUntilFinished) / 1000);
                // At 59 elapsed seconds the deadline is reached one second early: the flag is set
                // and the label stays at 1.
                if (progress == 59) {
                    countdownFinished = true;
                    roundProgressBar2.setProgress(59);
                    countDownView.setText("" + 1);
                } else {
                    roundProgressBar2.setProgress(progress);
                    countDownView.setText("" + (60 - progress));
                }
            }

            @Override
            public void onFinish() {
                // The tick at 59 s can be skipped (a late timer), so the deadline is set here too.
                countdownFinished = true;
                roundProgressBar2.setProgress(59);
                countDownView.setText("" + 1);
            }
        };
        countDownTimer.start();
    }

    private void handleRefreshResult(UserBean userInfo, boolean refreshComplete) {
        LogUtils.d("refreshComplete", "userInfo is null ==>:  " + (userInfo == null) + "   isComplete ==>: " + refreshComplete);
        // The deadline check comes first, so even a valid user returned after the deadline gets
        // the failure toast.
        if (countdownFinished) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            finished = true;
            ToastUtil.showToast(PayWaitActivity.this, "会员信息获取失败，请联系相关客服");
            finish();
            return;
        }
        if (userInfo != null && refreshComplete) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            finished = true;
            // Cancels OkGo requests tagged getuserinfo before the user is saved.
            OkGo.getInstance().cancelTag("getuserinfo");
            // A user without a token is not saved, but the success screen still opens.
            if (userInfo.getToken() != null) {
                UserInfo.saveUserInfo(userInfo);
            }
            roundProgressBar2.setProgress(60);
            countDownView.setText("0");
            startActivity(new Intent(PayWaitActivity.this, PaySuccessActivity.class));
            finish();
        } else {
            // Retries after 2 s; refreshUserInfo returns at once if finished was set in the
            // meantime.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshUserInfo();
                }
            }, 2000);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Short-circuit: before the deadline super.onKeyDown is skipped and false is returned, so
        // keys the activity handles there, such as Back, do nothing.
        return countdownFinished && super.onKeyDown(keyCode, event);

    }
}

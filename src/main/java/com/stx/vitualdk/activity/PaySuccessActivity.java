/*
 * Shows the payment success screen and picks its main button by whether a phone number is stored.
 * With a number the button reads 返回 and only closes the screen; without one it reads 立即绑定 and also
 * opens AuthLoginActivity. A MessageEvent with code 7 is posted to the default EventBus on
 * creation and again on every onStop.
 */
package com.stx.vitualdk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.stx.vitualdk.R;
import com.stx.vitualdk.base.BaseActivity;
import com.stx.vitualdk.bean.MessageEvent;
import com.stx.vitualdk.utils.UserInfo;

import org.greenrobot.eventbus.EventBus;

public class PaySuccessActivity extends BaseActivity {


    /**
     * True when UserInfo held a non-empty phone number at creation; onViewClicked uses it to
     * decide whether to open AuthLoginActivity.
     */
    private boolean telBound;
    @BindView(R.id.pay_back)
    TextView mPayBackView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success_layout);
        ButterKnife.bind(this);
        updateBackButton();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Posted on every stop, so it repeats each time the screen leaves the foreground.
        EventBus.getDefault().post(new MessageEvent(7));
    }

    private void updateBackButton() {
        // Read only once, so a number saved later does not change the button until the activity is
        // recreated.
        String bindPhone = UserInfo.getTelNum();
        if (!TextUtils.isEmpty(bindPhone)) {
            telBound = true;
            mPayBackView.setText("返回");
        } else {
            telBound = false;
            mPayBackView.setText("立即绑定");
        }
        EventBus.getDefault().post(new MessageEvent(7));

    }

    @OnClick({R.id.back_img, R.id.pay_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.pay_back:
                // With no bound phone, AuthLoginActivity is started before finish(), so it
                // replaces this screen.
                if (!telBound) {
                    startActivity(new Intent(this, AuthLoginActivity.class));
                }
                finish();
                break;
        }
    }
}

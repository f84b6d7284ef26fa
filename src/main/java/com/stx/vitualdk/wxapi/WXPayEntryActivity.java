/*
 * Shows the outcome of a WeChat payment: the SDK response is routed here, a success label is set
 * on a zero error code, and any other code closes the screen. onCreate inflates the layout and
 * binds views with ButterKnife before touching the API, because onResp and updatePayBackText write
 * into the bound views. The pay_back button's label and action both depend on whether UserInfo
 * holds a phone number. With one, it reads "back" and just closes; without one, it reads "bind
 * now" and opens AuthLoginActivity first. Leaving by the back key posts an EventBus event.
 */
package com.stx.vitualdk.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.stx.vitualdk.R;
import com.stx.vitualdk.activity.AuthLoginActivity;
import com.stx.vitualdk.bean.MessageEvent;
import com.stx.vitualdk.utils.ToastUtil;
import com.stx.vitualdk.utils.UserInfo;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {


    private static final String TAG = ".WXPayEntryActivity";

    @BindView(R.id.pay_status_icon)
    ImageView mPayStatusIcon;
    @BindView(R.id.pay_status)
    TextView mPayStatusView;
    @BindView(R.id.pay_back)
    TextView payBackView;

    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success_layout);
        ButterKnife.bind(this);

        try {
            wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");

            // If WeChat is missing, a toast asks the user to install it, and the early return
            // skips updatePayBackText, leaving the label as the layout set it.
            if (wxApi.isWXAppInstalled()){
                wxApi.handleIntent(getIntent(), this);
            } else {
                ToastUtil.showToast(this, "请先安装微信！");
                return;
            }

        } catch (Exception e) {
            ToastUtil.showToast(this, "唤起微信失败，请检查微信是否正常");
        }

        updatePayBackText();
    }

    private void updatePayBackText() {
        if (!TextUtils.isEmpty(UserInfo.getTelNum())) {
            payBackView.setText("返回");
        } else {
            payBackView.setText("立即绑定");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The event is posted after the default back handling and carries code 5.
        EventBus.getDefault().post(new MessageEvent(5));
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }



    @Override
    public void onResp(BaseResp baseResp) {
        int result = 0;

        // Only payment responses are handled; other types leave the screen unchanged.
        if(baseResp.getType()== ConstantsAPI.COMMAND_PAY_BY_WX){
            result = baseResp.errCode;
            if(result==0){
                mPayStatusView.setText("支付成功");
            }else{
                finish();
            }
        }
    }

    @OnClick({R.id.back_img, R.id.pay_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back image goes straight to finish with no other action; ids not listed return
            // without finishing.
            case R.id.back_img:
                break;
            case R.id.pay_back:
                if(TextUtils.isEmpty(UserInfo.getTelNum())){
                    startActivity(new Intent(this, AuthLoginActivity.class));
                }
                break;
            default:
                return;
        }
        this.finish();
    }
}

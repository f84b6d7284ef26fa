/*
 * Shows the personal-center screen: on creation it registers with EventBus, starts an app-upgrade
 * check and a user-info request, and then draws the login, VIP and tutorial rows from what
 * UserInfo has stored. loadUserInfo saves any fetched UserBean into UserInfo and then calls
 * refreshUserState on both success and failure, so the screen always redraws from the cached
 * state. checkAppUpdate only records a pending UpdateBean in the updateBean field, and the
 * check-update click reads that field later. An EventBus event of type 7 triggers a reload, and
 * the registration made in onCreate is undone in onDestroy.
 */
package com.stx.vitualdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import app.api.HttpApi;
import app.api.HttpCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.stx.vitualdk.R;
import com.stx.vitualdk.base.BaseActivity;
import com.stx.vitualdk.bean.HttpBean;
import com.stx.vitualdk.bean.MessageEvent;
import com.stx.vitualdk.bean.UpdateBean;
import com.stx.vitualdk.bean.UserBean;
import com.stx.vitualdk.utils.AppUtils;
import com.stx.vitualdk.utils.ChannelUtils;
import com.stx.vitualdk.utils.DateUtil;
import com.stx.vitualdk.utils.ShareUtil;
import com.stx.vitualdk.utils.ToastUtil;
import com.stx.vitualdk.utils.UpdateManager;
import com.stx.vitualdk.utils.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fields marked with BindView are filled by ButterKnife.bind in onCreate, so they are null until
 * then.
 */
public class PersonCenterActivity extends BaseActivity {
    @BindView(R.id.login)
    TextView mLoginView;
    @BindView(R.id.vip_status)
    TextView mVipStatusView;
    @BindView(R.id.open_vip)
    TextView mOpenVip;
    @BindView(R.id.tutorial_video)
    LinearLayout mTutorialVideoLayout;
    @BindView(R.id.tutorial_video_line)
    View mTutorialVideoLineView;

    private UpdateManager updateManager;
    /**
     * Set only when the server reports a version higher than the installed version code. Null
     * means no update is offered, which covers a failed check and the time before the check
     * finishes.
     */
    private UpdateBean updateBean;

    /**
     * Redraws the header from the cached UserBean and the UserInfo flags without any network call.
     * With no stored user it falls back to the login prompt and hides the tutorial row.
     */
    private void refreshUserState() {
        UserBean userBean = UserInfo.getUserBean();
        if (userBean != null) {
            mVipStatusView.setVisibility(View.VISIBLE);
            // There are three VIP states: None shows the join prompt, NormalVip shows the expiry
            // date, and any other level shows a premium label and hides the open-VIP button.
            if (UserInfo.vipLevel() == UserInfo.VipLevel.None) {
                mVipStatusView.setText("你还不是VIP会员");
                mOpenVip.setVisibility(View.VISIBLE);
            } else if (UserInfo.vipLevel() != UserInfo.VipLevel.NormalVip) {
                mVipStatusView.setText("尊贵的用户");
                mOpenVip.setVisibility(View.INVISIBLE);
            } else {
                mVipStatusView.setText("有效期至" + UserInfo.vipExpTime(DateUtil.DATE_FORMAT));
                mOpenVip.setVisibility(View.VISIBLE);
            }

            // Show the bound phone number masked in the middle
            if (!TextUtils.isEmpty(userBean.getTel()) && TextUtils.equals("1", UserInfo.getBindMobile())) {
                String tel = userBean.getTel();
                // Keeps the first three and last four characters, so 12345678901 becomes
                // 123****8901.
                String phoneNumber = tel.substring(0, 3) + "****" + tel.substring(tel.length() - 4, tel.length());
                mLoginView.setText(phoneNumber);
                // The user is already signed in with a bound phone, so this row stops opening the
                // login screen.
                mLoginView.setClickable(false);
            } else {
                mLoginView.setText("登录注册");
                mLoginView.setClickable(true);
            }

            // Runs after the blocks above and overrides them: with no phone or a bind flag of 0,
            // the open-VIP button is hidden even for NormalVip, and a non-VIP user sees the
            // welcome text instead of the join prompt.
            if (TextUtils.isEmpty(userBean.getTel()) || TextUtils.equals("0", UserInfo.getBindMobile())) {
                mOpenVip.setVisibility(View.INVISIBLE);
                if (UserInfo.vipLevel() == UserInfo.VipLevel.None) {
                    mVipStatusView.setText("欢迎您,即可体验更多精彩");
                }
            }
            String showLocation = UserInfo.getShowLocation();
            boolean showTutorialVideo = false;
            // Only the exact value 1 shows the tutorial video row and its divider line.
            if (!TextUtils.isEmpty(showLocation) && showLocation.equals("1")) {
                showTutorialVideo = true;
            }

            if (showTutorialVideo) {
                mTutorialVideoLayout.setVisibility(View.VISIBLE);
                mTutorialVideoLineView.setVisibility(View.VISIBLE);
            } else {
                mTutorialVideoLayout.setVisibility(View.GONE);
                mTutorialVideoLineView.setVisibility(View.GONE);
            }
        } else {
            mLoginView.setText("登录注册");
            mLoginView.setClickable(true);
            mVipStatusView.setText("欢迎您,即可体验更多精彩");
            mTutorialVideoLayout.setVisibility(View.GONE);
            mTutorialVideoLineView.setVisibility(View.GONE);
        }
    }

    /**
     * Requests the user with the stored token. A non-empty data payload is parsed from JSON into a
     * UserBean and saved before the redraw, while an empty payload or a failure just redraws from
     * what is already cached.
     */
    private void loadUserInfo() {
        HttpApi.getUserInfo(UserInfo.getToken(), new HttpCallback() {
            @Override
            public void failure(Response<String> errorInfo) {
                refreshUserState();
            }

            @Override
            public void success(HttpBean httpBean) {

                if (httpBean != null && httpBean.getData() != null && !TextUtils.isEmpty(httpBean.getData().toString())) {
                    UserBean userBean = JSON.parseObject(httpBean.getData().toString(), UserBean.class);
                    UserInfo.saveUserInfo(userBean);
                }

                refreshUserState();
            }
        });
    }

    /**
     * No extras are passed, because the screen reads everything it shows from UserInfo.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, PersonCenterActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The result is only stored, never shown here; the user sees it only after tapping
     * check_update.
     */
    public void checkAppUpdate() {
        HttpApi.checkAppUpgrade(getPackageName(), new HttpCallback() {
            @Override
            public void failure(Response<String> errorInfo) {
                updateBean = null;
            }

            @Override
            public void success(HttpBean httpBean) {
                // If the channel meta-data entry is empty, the response is ignored and updateBean
                // keeps its earlier value.
                if (TextUtils.isEmpty(ChannelUtils.getAppMetaData(PersonCenterActivity.this,
                        "BaiduMobAd_CHANNEL")))
                    return;
                // A response without data, or a bean with an empty ver, also leaves updateBean
                // unchanged.
                if (httpBean != null && httpBean.getData() != null && !TextUtils.isEmpty(httpBean.getData().toString())) {
                    UpdateBean updateBean = JSON.parseObject(httpBean.getData().toString(), UpdateBean.class);
                    if (updateBean != null && !TextUtils.isEmpty(updateBean.getVer())) {
                        // Compares the integer version code with ver parsed as a float. For
                        // example, code 12 against ver 13 sets updateBean, and code 12 against ver
                        // 12 clears it.
                        if (AppUtils.getVersionCode(PersonCenterActivity.this) <
                                Float.valueOf(updateBean.getVer())) {
                            PersonCenterActivity.this.updateBean = updateBean;
                        } else {
                            PersonCenterActivity.this.updateBean = null;
                        }
                    }
                }
            }
        });
    }

    /**
     * Delivered on the main thread, so loadUserInfo and the view updates that follow run there.
     * Type 7 is the only event type handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getType() == 7) {
            loadUserInfo();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_center_layout);
        ButterKnife.bind(this);
        // Must come before any type-7 event can arrive. It is paired with the unregister in
        // onDestroy so the bus stops delivering to a destroyed activity.
        EventBus.getDefault().register(this);
        // Both requests start together. Their callbacks may arrive in either order because they
        // touch different state.
        checkAppUpdate();
        loadUserInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A single handler serves every listed row. Each id either calls a start helper directly or
     * builds an Intent that is started once after the switch.
     */
    @OnClick({R.id.back_img, R.id.set_permission, R.id.highest_set, R.id.new_guide
            , R.id.old_ver, R.id.check_update, R.id.customer_service, R.id.feed_back, R.id.about_us,
            R.id.open_vip, R.id.share_layout, R.id.login, R.id.tutorial_video})
    public void onViewClicked(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.set_permission:
                SystemPermissionSetActivity.launch(this);
                break;
            case R.id.highest_set:
                SettingActivity.start(this);
                break;
            case R.id.new_guide:
                HelpActivity.start(this);
                break;
            case R.id.old_ver:
                OldVerActivity.launch(this);
                break;
            case R.id.check_update:
                // If the upgrade check has not finished, or it failed, updateBean is null and the
                // user gets the already-latest toast.
                if (updateBean != null) {
                    updateManager = new UpdateManager(this, updateBean.getDownloadurl(),
                            updateBean.getVerinfo());
                    updateManager.showTipDialog();
                } else {
                    ToastUtil.showToast(this, getString(R.string.now_new_apk));
                }
                break;
            case R.id.customer_service:
                CustomerServiceActivity.start(this);
                break;
            case R.id.feed_back:
                FeedBackActivity.start(this);
                break;
            case R.id.about_us:
                AboutActivity.start(this);
                break;
            case R.id.open_vip:
                // A non-empty stored phone number counts as logged in. Otherwise a login-prompt
                // toast is shown and the sign-in screen opens.
                if (!TextUtils.isEmpty(UserInfo.getTelNum())) {
                    intent = new Intent(this, VipActivity.class);
                } else {
                    ToastUtil.showToast(this, "请先登录");
                    intent = new Intent(this, SignInActivity.class);
                }
                break;
            case R.id.share_layout:
                new ShareUtil(this).shareAppInfo();
                break;
            case R.id.login:
                intent = new Intent(this, AuthLoginActivity.class);
                break;
            case R.id.tutorial_video:
                TutorialVideoActivity.start(this);
                break;
        }
        // Only the open_vip and login cases build an Intent; every other case navigates inside the
        // switch.
        if (intent != null) {
            startActivity(intent);
        }
    }
}

/*
 * Shows an about screen with the app version, agreement and privacy links, and account actions
 * that appear only for a logged-in user. onCreate binds the views and refreshViews sets their
 * visibility from UserInfo. Clicks reach onViewClicked, which opens a web page, closes the screen,
 * or shows a confirmation dialog. The dialog's agree button starts one of two HTTP requests using
 * the saved token. When a request returns status "1", the activity shows a toast, posts a
 * MessageEvent with code 7 on the default EventBus, and finishes; any other result only shows a
 * failure toast.
 */
package com.stx.vitualdk.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;

import app.api.HttpApi;
import app.api.HttpCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.stx.vitualdk.R;
import com.stx.vitualdk.base.BaseActivity;
import com.stx.vitualdk.bean.HttpBean;
import com.stx.vitualdk.bean.MessageEvent;
import com.stx.vitualdk.utils.AppUtils;
import com.stx.vitualdk.utils.ScreenUtils;
import com.stx.vitualdk.utils.ToastUtil;
import com.stx.vitualdk.utils.UserInfo;

import org.greenrobot.eventbus.EventBus;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.logout_line)
    View mLogoutLineView;
    @BindView(R.id.logout)
    LinearLayout mLogoutLayout;
    @BindView(R.id.exit)
    TextView mExitView;
    @BindView(R.id.ver_number)
    TextView mVerView;

    /**
     * Starts the screen with no extras. Everything it shows is read from UserInfo and the app
     * version.
     */
    public static void start(Activity ctx) {
        Intent intent = new Intent(ctx, AboutActivity.class);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_layout);
        // Must come after setContentView, because binding looks up the annotated ids in the
        // inflated layout. refreshViews relies on these fields being set.
        ButterKnife.bind(this);
        refreshViews();
    }

    /**
     * The user counts as logged in only when all three hold: a user bean exists, the token is
     * non-empty and the phone number is non-empty. If any one is missing, the logout line, logout
     * row and exit button are hidden together. This method is called only from onCreate, so a
     * login change while the screen stays open is not reflected.
     */
    private void refreshViews() {

        if (UserInfo.getUserBean() != null && !TextUtils.isEmpty(UserInfo.getToken()) && !TextUtils.isEmpty(UserInfo.getTelNum())) {
            mLogoutLineView.setVisibility(View.VISIBLE);
            mLogoutLayout.setVisibility(View.VISIBLE);
            mExitView.setVisibility(View.VISIBLE);
        } else {
            mLogoutLineView.setVisibility(View.GONE);
            mLogoutLayout.setVisibility(View.GONE);
            mExitView.setVisibility(View.GONE);
        }
        mVerView.setText("当前版本：" + AppUtils.getVersionName(this));
    }

    /**
     * One handler covers five ids. Any other id does nothing, because the switch has no default
     * branch.
     */
    @OnClick({R.id.left_img, R.id.logout, R.id.privacy, R.id.xieyi, R.id.exit})
    public void onViewClicked(View view) {
        String title;
        switch (view.getId()) {
            case R.id.left_img:
                finish();
                break;
            case R.id.logout:
                // The logout row passes true and opens the account-deletion dialog; the exit
                // button passes false and opens the sign-out dialog.
                showConfirmDialog(true);
                break;

            case R.id.exit:
                showConfirmDialog(false);
                break;
            case R.id.xieyi:
                // Both links open WebViewActivity with a fixed address and a title taken from
                // string resources.
                title = getString(R.string.user_deal);
                String xieyiUrl = "http://www.mapapp.example/kf/fee_disclaimer.html";
                WebViewActivity.startWithUrl(this, xieyiUrl, title);
                break;

            case R.id.privacy:
                title = getString(R.string.privacy_policy);
                String privacyUrl = "http://www.mapapp.example/kf/privacy.html";
                WebViewActivity.startWithUrl(this, privacyUrl, title);
                break;
        }
    }

    /**
     * deletingAccount selects the title, the message, both button labels, and which request the
     * agree button sends.
     */
    private void showConfirmDialog(final boolean deletingAccount) {
        final Dialog dialog = new Dialog(this, R.style.Dialog);
        dialog.setContentView(R.layout.dialog_tips_layout);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog is 80% of the screen width, truncated by the cast. For example, a 1080 px
        // wide screen gives 1080 * 0.8F = 864.0, which becomes 864.
        lp.width = (int) (ScreenUtils.getScreenWidth(context) * 0.8F);
        dialogWindow.setAttributes(lp);

        TextView titleView = dialog.findViewById(R.id.title);
        TextView contentView = dialog.findViewById(R.id.tip);
        TextView cancelView = dialog.findViewById(R.id.cancel);
        TextView agreeView = dialog.findViewById(R.id.agree);
        //设置标题
        String title = deletingAccount ? "注销提示" : "退出提示";
        titleView.setText(title);

        String content = deletingAccount ? "注销后您的VIP信息、个人资料平台将全部销毁，再次使用将不存在。您确认要注销账号吗？" : "退出后会员信息将清空，确定要退出登录吗？";
        contentView.setText(content);


        String leftText = deletingAccount ? "不注销" : "不退出";
        cancelView.setText(leftText);

        String rightText = deletingAccount ? "注销" : "退出";
        agreeView.setText(rightText);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        agreeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deletingAccount) {
                    deleteAccount();
                } else {
                    logout();
                }

                // The dialog closes as soon as the request starts, without waiting for the
                // response. The outcome appears only as a toast and, on success, the activity
                // finishing.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Sends the sign-out request with the current token. Success requires a non-null body whose
     * status equals "1". Any other status and any transport failure both show the same failure
     * toast. On success, the event is posted before the activity finishes.
     */
    private void logout() {
        HttpApi.userQuit(UserInfo.getToken(), new HttpCallback() {
            @Override
            public void success(HttpBean entity) {
                if (entity != null && TextUtils.equals("1", entity.getStatus())) {
                    ToastUtil.showToast(AboutActivity.this, "退出成功");
                    EventBus.getDefault().post(new MessageEvent(7));
                    AboutActivity.this.finish();
                } else {
                    ToastUtil.showToast(AboutActivity.this, "退出失败");
                }
            }

            @Override
            public void failure(Response<String> error) {
                ToastUtil.showToast(AboutActivity.this, "退出失败");
            }
        });
    }

    /**
     * Follows the same flow as logout but calls HttpApi.userLogout and shows different toasts. On
     * success it posts the same event code 7.
     */
    private void deleteAccount() {
        HttpApi.userLogout(UserInfo.getToken(), new HttpCallback() {
            @Override
            public void success(HttpBean entity) {
                if (entity != null && TextUtils.equals("1", entity.getStatus())) {
                    ToastUtil.showToast(AboutActivity.this, "注销完成");
                    EventBus.getDefault().post(new MessageEvent(7));
                    AboutActivity.this.finish();

                } else {
                    ToastUtil.showToast(AboutActivity.this, "注销失败");
                }
            }

            @Override
            public void failure(Response<String> error) {
                ToastUtil.showToast(AboutActivity.this, "注销失败");
            }
        });
    }
}

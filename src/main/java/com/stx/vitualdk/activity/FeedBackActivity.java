/*
 * Screen for sending feedback: it checks both text fields, posts them with the user's token
 * through HttpApi.addFeedback, and reports the outcome in a toast. On creation it also fetches the
 * user's feedback questions and shows the is_new_msg marker only when that list comes back
 * non-empty. back_content opens FeedBackListActivity to read them.
 */
package com.stx.vitualdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import app.api.HttpApi;
import app.api.HttpCallback;

import com.lzy.okgo.model.Response;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.stx.vitualdk.R;
import com.stx.vitualdk.base.BaseActivity;
import com.stx.vitualdk.bean.FeedBackBean;
import com.stx.vitualdk.bean.HttpBean;
import com.stx.vitualdk.utils.ToastUtil;
import com.stx.vitualdk.utils.UserInfo;

import java.util.List;

public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.is_new_msg)
    ImageView isNewMsgView;
    @BindView(R.id.input_content)
    EditText mInputContentEdit;
    @BindView(R.id.input_contast)
    EditText mInputContastEdit;

    private void loadNewMsgStatus() {
        // Hidden first, so the marker stays hidden while waiting, on failure, and when the list is
        // empty.
        isNewMsgView.setVisibility(View.GONE);
        HttpApi.getFeedbackQuestions(UserInfo.getToken(), new HttpCallback() {
            @Override
            public void failure(Response<String> error) {

            }

            @Override
            public void success(HttpBean bean) {
                if (bean != null && bean.getData() != null) {
                    // data is turned back into JSON text and parsed as a list of FeedBackBean; a
                    // null or empty result leaves the marker hidden.
                    List<FeedBackBean> replys = JSON.parseArray(bean.getData().toString(), FeedBackBean.class);
                    if (replys != null && replys.size() > 0) {
                        isNewMsgView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, FeedBackActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_layout);
        ButterKnife.bind(this);
        loadNewMsgStatus();
    }

    @OnClick({R.id.back_img, R.id.back_content, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.back_content:
                Intent intent = new Intent(this, FeedBackListActivity.class);
                startActivity(intent);
                break;
            case R.id.submit:
                submitFeedback();
                break;
        }
    }

    private void submitFeedback() {
        // Content is checked before contact details, and the first empty field shows its own toast
        // and stops the send. Text of only spaces counts as filled, since TextUtils.isEmpty does
        // not trim.
        if (TextUtils.isEmpty(mInputContentEdit.getText().toString())) {
            ToastUtil.showToast(this, "请填写您要反馈的内容！");
            return;
        }
        if (TextUtils.isEmpty(mInputContastEdit.getText().toString())) {
            ToastUtil.showToast(this, "请填写您的联系方式！");
            return;
        }
        // Both fields are cleared only on success, so after a failed send the user's text is still
        // there to resubmit.
        HttpApi.addFeedback(UserInfo.getToken(), 0, mInputContentEdit.getText().toString(),
                mInputContastEdit.getText().toString(), new HttpCallback() {
            @Override
            public void failure(Response<String> error) {
                ToastUtil.showToast(FeedBackActivity.this, "反馈失败， 请重新提交");
            }

            @Override
            public void success(HttpBean bean) {
                // Only a status of "1" counts as success; any other status, or a null bean, shows
                // the same toast as a network failure.
                if (bean != null && bean.getStatus().equals("1")) {
                    mInputContentEdit.setText("");
                    mInputContastEdit.setText("");
                    ToastUtil.showToast(FeedBackActivity.this, "反馈成功");
                } else {
                    ToastUtil.showToast(FeedBackActivity.this, "反馈失败， 请重新提交");
                }
            }
        });
    }
}

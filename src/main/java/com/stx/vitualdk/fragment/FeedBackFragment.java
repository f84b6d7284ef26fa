/*
 * Lets the user send feedback text with contact details, and shows a marker when the server
 * returns any earlier feedback entries. onCreateView inflates the layout and binds the annotated
 * fields. initView and loadData touch those fields, so they must run after binding: initView hides
 * the marker, and loadData asks the server for the feedback list. Clicks on two bound views either
 * open the feedback list screen or check the form and submit it. Both network callbacks test
 * getView() before touching views, because onDestroyView unbinds and nulls the bound fields.
 */
package com.stx.vitualdk.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.HttpApi;
import app.api.HttpCallback;

import com.lzy.okgo.model.Response;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.stx.vitualdk.R;
import com.stx.vitualdk.activity.FeedBackListActivity;
import com.stx.vitualdk.base.BaseFragment;
import com.stx.vitualdk.bean.FeedBackBean;
import com.stx.vitualdk.bean.HttpBean;
import com.stx.vitualdk.utils.ToastUtil;
import com.stx.vitualdk.utils.UserInfo;

import java.util.List;

public class FeedBackFragment extends BaseFragment {

    /**
     * Holds the binding returned in onCreateView; it is released once in onDestroyView.
     */
    Unbinder unbinder;
    private View rootView;

    @BindView(R.id.is_new_msg)
    ImageView isNewMsgView;

    @BindView(R.id.input_content)
    EditText mInputContentEdit;

    @BindView(R.id.input_contast)
    EditText mInputContastEdit;

    @Override
    public void initView() {
        // The marker starts hidden, and only a non-empty list in checkNewMsg shows it. Nothing
        // here hides it again.
        isNewMsgView.setVisibility(View.GONE);
    }

    @Override
    public void loadData() {
        checkNewMsg();
    }

    // Shows the new-message marker when the feedback list is not empty.
    private void checkNewMsg() {
        HttpApi.getFeedbackQuestions(UserInfo.getToken(), new HttpCallback() {
            @Override
            public void success(HttpBean result) {
                // The screen was left before the answer came: its views are unbound.
                if (getView() == null) return;
                if (result != null && result.getData() != null) {
                    // The data is turned back into a JSON string and parsed as an array. For
                    // example, three entries give a list of size 3 and the marker appears, while
                    // an empty array leaves it hidden.
                    List<FeedBackBean> msgList = JSON.parseArray(result.getData().toString(), FeedBackBean.class);
                    if (msgList != null && msgList.size() > 0) {
                        isNewMsgView.setVisibility(View.VISIBLE);
                    }
                }
            }

            // A failed request leaves the marker as it was.
            @Override
            public void failure(Response<String> error) {

            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_feedback_layout, container, false);
        // Binding must come before any use of the @BindView fields.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields and removes the click listeners, which is why pending
        // callbacks check getView() first.
        unbinder.unbind();
    }


    @OnClick({R.id.back_content, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_content:
                startActivity(new Intent(getActivity(), FeedBackListActivity.class));
                break;
            case R.id.submit:
                submitFeedback();
                break;
        }
    }

    private void submitFeedback() {
        // Content is checked before contact, so only the first empty field is reported and no
        // request is sent. Text made only of spaces is not empty and passes.
        if (TextUtils.isEmpty(mInputContentEdit.getText().toString())) {
            ToastUtil.showToast(getActivity(), "请填写您要反馈的内容！");
            return;
        }
        if (TextUtils.isEmpty(mInputContastEdit.getText().toString())) {
            ToastUtil.showToast(getActivity(), "请填写您的联系方式！");
            return;
        }
        // Both texts are sent as typed, with no trimming.
        HttpApi.addFeedback(UserInfo.getToken(), 0, mInputContentEdit.getText().toString(),
                mInputContastEdit.getText().toString(), new HttpCallback() {
                    @Override
                    public void success(HttpBean result) {
                        // The screen was left before the answer came: its views are unbound.
                        if (getView() == null) return;
                        // Only status "1" counts as success. A null result or any other status
                        // shows the failure toast and keeps the typed text.
                        if (result == null || !result.getStatus().equals("1")) {
                            ToastUtil.showToast(getActivity(), "反馈失败， 请重新提交");
                        } else {
                            // The fields are cleared only on success, so after a failure the user
                            // can resubmit without retyping.
                            mInputContentEdit.setText("");
                            mInputContastEdit.setText("");
                            ToastUtil.showToast(getActivity(), "反馈成功");
                        }
                    }

                    @Override
                    public void failure(Response<String> error) {
                        // Same guard as in success: the screen may already be gone.
                        if (getView() == null) return;
                        ToastUtil.showToast(getActivity(), "反馈失败， 请重新提交");
                    }
                });
    }
}

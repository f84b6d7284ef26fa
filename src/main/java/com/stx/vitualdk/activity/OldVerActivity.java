/*
 * Shows a list of earlier app versions. onCreate binds the views, attaches a vertical list backed
 * by an OldVersionAdapter, then asks HttpApi.getHistoryApps for the versions using the user's
 * token and hands the parsed list to the adapter. The back image finishes the screen.
 */
package com.stx.vitualdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.OldVersionAdapter;
import app.api.HttpApi;
import app.api.HttpCallback;

import com.lzy.okgo.model.Response;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.stx.vitualdk.R;
import com.stx.vitualdk.base.BaseActivity;
import com.stx.vitualdk.bean.HttpBean;
import com.stx.vitualdk.bean.UpdateBean;
import com.stx.vitualdk.utils.UserInfo;

import java.util.List;

/**
 * @ClassName OldVerActivity
 * @Description 旧版本
 */
public class OldVerActivity extends BaseActivity {
    /**
     * Bound by ButterKnife.bind in onCreate; it is null before that.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Created in setupRecyclerView. The network callback uses it, so it must exist before
     * loadVersionList runs.
     */
    private OldVersionAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_ver_layout);
        // Must run before setupRecyclerView, which uses mRecyclerView.
        ButterKnife.bind(this);
        setupRecyclerView();
        loadVersionList();
    }

    /**
     * 配置 RecyclerView
     */
    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new OldVersionAdapter(this);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * 加载版本列表
     */
    private void loadVersionList() {
        HttpApi.getHistoryApps(UserInfo.getToken(), new HttpCallback() {
            @Override
            public void success(HttpBean response) {
                // The data's string form is parsed as a JSON array of UpdateBean. A null response,
                // null data or empty text skips parsing and leaves the list unchanged.
                if (response != null && response.getData() != null && !TextUtils.isEmpty(response.getData().toString())) {
                    List<UpdateBean> updates = JSON.parseArray(response.getData().toString(), UpdateBean.class);
                    // An empty array also leaves the adapter's current list in place instead of
                    // clearing it.
                    if (updates != null && updates.size() > 0) {
                        adapter.setUpdates(updates);
                    }
                }
            }

            // A failed request is ignored, so the list stays as it was and the user sees no
            // message.
            @Override
            public void failure(Response<String> error) {
            }
        });
    }

    /**
     * 启动 OldVerActivity
     */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, OldVerActivity.class));
    }

    /**
     * Bound to back_img; finish() closes this screen.
     */
    @OnClick(R.id.back_img)
    public void onClick() {
        finish();
    }
}

/*
 * Shows a vertical list of help entries fetched from the server. onCreateView inflates the layout
 * and binds the RecyclerView field. initView gives that RecyclerView a linear layout manager and a
 * new HelpAdapter. loadData requests the help list, parses the response body as a JSON array of
 * HelpBean and hands it to the adapter. The callback uses the adapter field, so initView must have
 * run before the response arrives.
 */
package com.stx.vitualdk.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.HelpAdapter;
import app.api.HttpApi;
import app.api.ResultCallback;

import com.lzy.okgo.model.Response;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.stx.vitualdk.R;
import com.stx.vitualdk.base.BaseFragment;
import com.stx.vitualdk.bean.HelpBean;

import java.util.List;

public class HelpQuestionFragment extends BaseFragment {
    Unbinder unbinder;
    private View rootView;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * This stays null until initView creates it.
     */
    private HelpAdapter adapter;

    @Override
    public void initView() {
        // LinearLayoutManager lays the entries out vertically by default.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);

        adapter = new HelpAdapter(getActivity());
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        HttpApi.getHelpList(new ResultCallback<String>() {
            @Override
            public void onSuccess(String url, String content) {
                // An empty body leaves the adapter's current list unchanged. For example, a body
                // holding two objects becomes a list of two HelpBean entries.
                if (!TextUtils.isEmpty(content)) {
                    List<HelpBean> helps = JSON.parseArray(content, HelpBean.class);
                    adapter.setHelps(helps);
                }
            }

            // Errors are ignored, so the list stays as it was.
            @Override
            public void onError(String url, Response<String> error) {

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
        rootView = inflater.inflate(R.layout.fragment_help_question_layout, container, false);
        // The RecyclerView field is null until this bind.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls mRecyclerView.
        unbinder.unbind();
    }

}

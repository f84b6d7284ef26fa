/*
 * Lists the user's feedback together with the replies. onCreate binds the RecyclerView, gives it a
 * vertical layout and an empty FeedBackAdapter, then fetches the questions with the user's token.
 * A non-empty result fills the adapter and calls readFeedbackMessage; null data or an empty list
 * sets an empty list, so no rows show. The adapter holds the current list and redraws all rows on
 * each setItems; FeedBackViewHolder caches the row's three text views.
 */
package com.stx.vitualdk.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.HttpApi;
import app.api.HttpCallback;

import com.lzy.okgo.model.Response;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.stx.vitualdk.R;
import com.stx.vitualdk.base.BaseActivity;
import com.stx.vitualdk.bean.FeedBackBean;
import com.stx.vitualdk.bean.HttpBean;
import com.stx.vitualdk.utils.DateUtil;
import com.stx.vitualdk.utils.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class FeedBackListActivity extends BaseActivity {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    private FeedBackAdapter feedBackAdapter;

    private void initRecyclerView() {
        // left_img is looked up directly, not bound; if the layout lacks it, findViewById returns
        // null and this line throws.
        findViewById(R.id.left_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerview.setLayoutManager(linearLayoutManager);
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // relayout of itself.
        mRecyclerview.setHasFixedSize(true);
        // With nested scrolling off, the list does not pass its scrolling to a nested-scrolling
        // parent.
        mRecyclerview.setNestedScrollingEnabled(false);
        feedBackAdapter = new FeedBackAdapter(this);
        mRecyclerview.setAdapter(feedBackAdapter);
    }

    private void loadFeedBacks() {
        HttpApi.getFeedbackQuestions(UserInfo.getToken(), new HttpCallback() {
            // A failed request leaves the adapter with its initial empty list.
            @Override
            public void failure(Response<String> error) {

            }

            @Override
            public void success(HttpBean bean) {
                if (bean != null && bean.getData() != null) {
                    // data is turned back into JSON text and parsed into FeedBackBean objects.
                    List<FeedBackBean> questions = JSON.parseArray(bean.getData().toString(), FeedBackBean.class);
                    if (questions != null && questions.size() > 0) {
                        feedBackAdapter.setItems(questions);
                        // The replies are on screen now: the server marks them read.
                        HttpApi.readFeedbackMessage(FeedBackListActivity.this, new HttpCallback() {
                            @Override
                            public void success(HttpBean result) {
                            }

                            @Override
                            public void failure(Response<String> response) {
                            }
                        });
                    } else {
                        // An empty list is set rather than null, so getItemCount returns 0 and the
                        // list shows no rows.
                        feedBackAdapter.setItems(new ArrayList<>());
                    }
                } else {
                    feedBackAdapter.setItems(new ArrayList<>());
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_list_layout);
        ButterKnife.bind(this);
        initRecyclerView();
        loadFeedBacks();
    }

    /**
     * Extends the raw adapter type, so onBindViewHolder casts each holder back to
     * FeedBackViewHolder; this holds because onCreateViewHolder creates only that type.
     */
    private class FeedBackAdapter extends RecyclerView.Adapter {

        private Context context;
        private List<FeedBackBean> items;

        public FeedBackAdapter(Context context) {
            this.context = context;
            items = new ArrayList<>();
        }

        /**
         * Keeps the caller's list object itself and redraws every row.
         */
        public void setItems(List<FeedBackBean> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new FeedBackViewHolder(
                    LayoutInflater.from(context).
                            inflate(R.layout.recyclerview_feedback_list_item_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            FeedBackViewHolder feedBackViewHolder = (FeedBackViewHolder) holder;
            FeedBackBean bean = items.get(position);
            if (bean != null) {
                // createtime is parsed with Long.valueOf and formatted as year, month and day;
                // text that is not a number throws NumberFormatException while the row binds.
                feedBackViewHolder.modifyTimeView.setText(DateUtil.longToDate("yyyy年MM月dd日", Long.valueOf(bean.getCreatetime())));
                // Empty content clears the text, so a reused row shows nothing of its last item.
                if (!TextUtils.isEmpty(bean.getContent())) {
                    feedBackViewHolder.feedContentView.setText(bean.getContent());
                } else {
                    feedBackViewHolder.feedContentView.setText("");
                }
                // Without a reply, a fixed thank-you note takes its place. Both branches set the
                // same colour, so a reused row always gets it.
                if (!TextUtils.isEmpty(bean.getReply())) {
                    feedBackViewHolder.replyContentView.setText(bean.getReply());
                    feedBackViewHolder.replyContentView.setTextColor(ContextCompat.getColor(context, R.color.text_color_7));
                } else {
                    feedBackViewHolder.replyContentView.setText("谢谢您，客服会在工作日24小时内回复您！");
                    feedBackViewHolder.replyContentView.setTextColor(ContextCompat.getColor(context, R.color.text_color_7));
                }
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return items == null ? 0 : items.size();
        }
    }


    /**
     * Caches the date, question and reply views, so binding a row does no view lookups.
     */
    private class FeedBackViewHolder extends RecyclerView.ViewHolder {

        TextView modifyTimeView;
        TextView feedContentView;
        TextView replyContentView;

        public FeedBackViewHolder(View itemView) {
            super(itemView);
            modifyTimeView = itemView.findViewById(R.id.modify_time);
            feedContentView = itemView.findViewById(R.id.feed_content);
            replyContentView = itemView.findViewById(R.id.replay_content);
        }
    }
}

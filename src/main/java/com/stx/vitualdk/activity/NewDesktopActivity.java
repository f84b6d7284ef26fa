package com.stx.vitualdk.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.stx.vitualdk.R;
import com.stx.vitualdk.base.BaseActivity;
import com.stx.vitualdk.views.SlidingUpPanelLayout;

/**
 * The desktop: the user's clones, the all-apps panel, search and the virtual buttons.
 */
public class NewDesktopActivity extends BaseActivity {
    @BindView(R.id.manage_hint_layout)
    LinearLayout mManageHintLayout;
    @BindView(R.id.normal_app_recycler_view)
    RecyclerView mNormalAppRecyclerView;
    @BindView(R.id.normal_app_layout)
    LinearLayout mNormalAppLayout;
    @BindView(R.id.search_app)
    EditText mSearchAppEdit;
    @BindView(R.id.match_list_layout)
    LinearLayout mMatchListLayout;
    @BindView(R.id.match_empty_layout)
    LinearLayout mMatchEmptyLayout;
    @BindView(R.id.keyword)
    TextView mMatchKeywordView;
    @BindView(R.id.match_list)
    RecyclerView mMatchListView;
    @BindView(R.id.all_app_list_layout)
    RelativeLayout mAllAppListLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mAllAppRecyclerView;
    @BindView(R.id.search_layout)
    LinearLayout mSearchLayout;
    @BindView(R.id.dragView)
    LinearLayout mDragView;
    @BindView(R.id.tutorial)
    ImageView mTutorialView;
    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout mSlidingLayout;
    @BindView(R.id.virtual_button_layout)
    LinearLayout mVirtualButtonLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_desktop_layout);
        ButterKnife.bind(this);
        autoLogin();
    }

    @OnClick({R.id.tutorial, R.id.close_hint, R.id.add_app, R.id.person_center, R.id.highest_set,
            R.id.back, R.id.home, R.id.process})
    void onViewClicked(View view) {
    }
}

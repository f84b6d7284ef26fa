package com.stx.vitualdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.adapter.HomePagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.stx.vitualdk.R;
import com.stx.vitualdk.base.BaseActivity;
import com.stx.vitualdk.fragment.FeedBackFragment;
import com.stx.vitualdk.fragment.HelpQuestionFragment;
import com.stx.vitualdk.views.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Help screen with two tabs, questions and feedback, each a fragment in a CustomViewPager. The
 * page changes when the user taps question_layout or feedback_layout, which recolours the tab
 * titles and underlines through updateTabs and then moves the pager without animation.
 * initFragments must run before initViewPager, which passes the list to HomePagerAdapter and sets
 * the offscreen limit from its size.
 */
public class HelpActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    CustomViewPager mViewPager;
    @BindView(R.id.question_title)
    TextView mQuestionTitle;
    @BindView(R.id.question_line)
    View mQuestionLine;
    @BindView(R.id.feedback_title)
    TextView mFeedbackTitle;
    @BindView(R.id.feedback_line)
    View mFeedbackLine;

    private List<Fragment> fragments;
    private HomePagerAdapter pagerAdapter;

    /**
     * Index 0 highlights the questions tab and 1 the feedback tab; the other tab gets white text
     * and a black line, and any other index leaves both unhighlighted.
     */
    private void updateTabs(int index) {
        mQuestionTitle.setTextColor(ContextCompat.getColor(this, index == 0 ? R.color.text_color_1 : R.color.white));
        mQuestionLine.setBackgroundColor(ContextCompat.getColor(this, index == 0 ? R.color.text_color_1 : R.color.black));
        mFeedbackTitle.setTextColor(ContextCompat.getColor(this, index == 1 ? R.color.text_color_1 : R.color.white));
        mFeedbackLine.setBackgroundColor(ContextCompat.getColor(this, index == 1 ? R.color.text_color_1 : R.color.black));
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        // List order fixes the page index: 0 is questions and 1 is feedback, matching the indexes
        // in updateTabs and onClick.
        fragments.add(new HelpQuestionFragment());
        fragments.add(new FeedBackFragment());
    }


    private void initViewPager() {
        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setPagingEnabled(false);
        mViewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count, 2 here, keeps both fragments alive, so switching tabs
        // does not rebuild either.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setCurrentItem(0);
        // Sets the tab colours to match page 0, since the layout's own colours are not relied on.
        updateTabs(0);
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, HelpActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_layout);
        ButterKnife.bind(this);
        initFragments();
        initViewPager();
    }

    @OnClick({R.id.back_img, R.id.question_layout, R.id.feedback_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.feedback_layout:
                // Colours are updated before the page moves; passing false to setCurrentItem
                // switches without a scroll animation.
                updateTabs(1);
                mViewPager.setCurrentItem(1, false);
                break;
            case R.id.question_layout:
                updateTabs(0);
                mViewPager.setCurrentItem(0, false);
                break;
        }
    }
}

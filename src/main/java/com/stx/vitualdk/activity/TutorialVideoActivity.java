/*
 * Lists the tutorial steps in a vertical RecyclerView and opens a tapped picture in
 * ImagePreviewActivity. The steps come from the static tutorials(), which builds fresh beans on
 * every call. Each bean holds a title, a multi-line text and drawable ids. The adapter reports a
 * tap with that step's picture ids and the tapped index, and both are forwarded unchanged.
 */
package com.stx.vitualdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TutorialAdapter;

import com.stx.vitualdk.R;
import com.stx.vitualdk.base.BaseActivity;
import com.stx.vitualdk.bean.TutorialItemBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The tutorial: steps with pictures; a picture opens full screen.
 */
public class TutorialVideoActivity extends BaseActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, TutorialVideoActivity.class));
    }

    /** The steps, each with its pictures; ImagePreviewActivity pages through the pictures. */
    static List<TutorialItemBean> tutorials() {
        List<TutorialItemBean> list = new ArrayList<>();
        list.add(item("1. 添加分身", "1、点击桌面上的“添加应用”\n2、选择要分身的应用，点击“制作”",
                R.drawable.tutorial_add_1, R.drawable.tutorial_add_2));
        list.add(item("2. 管理分身", "长按分身图标，可卸载、改名或设置定位",
                R.drawable.tutorial_manage_1, R.drawable.tutorial_manage_2));
        return list;
    }

    /**
     * Copies the varargs into a new ArrayList, since Arrays.asList alone gives a fixed-size list
     * backed by the array. With no images, the bean gets an empty list.
     */
    private static TutorialItemBean item(String title, String subtitle, Integer... images) {
        TutorialItemBean bean = new TutorialItemBean();
        bean.setTitle(title);
        bean.setSubtitle(subtitle);
        bean.setDrawableIds(new ArrayList<>(Arrays.asList(images)));
        return bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial_video_layout);
        findViewById(R.id.back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        TutorialAdapter adapter = new TutorialAdapter(this);
        adapter.setListener(new TutorialAdapter.OnImageClickListener() {
            @Override
            public void onImageClick(List<Integer> pics, int position) {
                ImagePreviewActivity.startWithIds(TutorialVideoActivity.this, pics, position);
            }
        });
        list.setAdapter(adapter);
        // The data is set after the listener and the adapter are in place, and tutorials()
        // rebuilds the list each time the activity is created.
        adapter.setTutorials(tutorials());
    }
}

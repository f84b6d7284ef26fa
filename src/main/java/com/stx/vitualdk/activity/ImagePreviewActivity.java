/*
 * Shows drawable resources as a swipeable full-screen pager that opens at a given index and shows
 * an "n/total" counter. The two static launchers pack a start index and a list of resource IDs
 * into the intent's extras. onCreate reads them back, then initViews wires the back button, the
 * counter and the pager. The adapter makes one ImageView per ID up front and reuses the view at
 * each page index: instantiateItem decodes a scaled-down bitmap into it, and destroyItem frees
 * that bitmap and detaches the view.
 */
package com.stx.vitualdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stx.vitualdk.R;
import com.stx.vitualdk.base.BaseActivity;
import com.stx.vitualdk.bean.TutorialItemBean;

import java.util.ArrayList;
import java.util.List;

public class ImagePreviewActivity extends BaseActivity {

    /**
     * Filled from the intent extras in onCreate before initViews runs, which needs it for the
     * adapter and the counter.
     */
    private List<Integer> imageIds; //图片资源id的列表
    private PagerAdapter adapter;
    private ViewPager viewPager;
    private TextView numberText;
    /**
     * Zero-based start page; the counter shows it plus one.
     */
    private int position;

    public class PreviewPagerAdapter extends PagerAdapter {

        private Activity activity;
        private List<Integer> imageIds;
        /**
         * Holds one view per ID at the same index as imageIds, so a page always reuses the same
         * ImageView.
         */
        private ArrayList<ImageView> imageViews; //缓存

        /**
         * 构造器
         * @param activity
         * @param drawableIds 图片资源ID列表
         */
        public PreviewPagerAdapter(Activity activity, List<Integer> drawableIds) {
            this.activity = activity;
            // Views are built eagerly, so the list size always equals the ID count; an empty list
            // gives a pager with zero pages.
            imageViews = new ArrayList<>();
            for (Integer imageId : drawableIds) {
                imageViews.add(new ImageView(activity));
            }
            this.imageIds = drawableIds;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ImageView imageView = imageViews.get(position);
            // The bitmap is freed when the page leaves the pager's kept range; if the page comes
            // back, instantiateItem decodes it again.
            recycleImage(imageView);
            imageView.setImageBitmap(null);
            ((ViewPager) container).removeView(imageView);
        }

        @Override
        public int getCount() {
            return imageIds.size();
        }

        @Override
        public Object instantiateItem(View container, int position) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass only fills outWidth and outHeight, without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(activity.getResources(), imageIds.get(position), options);
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int imageWidth = options.outWidth;
            int imageHeight = options.outHeight;
            int screenWidth = metrics.widthPixels;
            int screenHeight = metrics.heightPixels;
            // Integer division truncates. A 2160x3840 image on a 1080x1920 screen gives 2 and 2,
            // so the first branch decodes at half size. A 1000x3000 image gives 0 and 1; neither
            // is above 1, so it decodes at full size.
            int widthRate = imageWidth / screenWidth;
            int heightRate = imageHeight / screenHeight;
            if (widthRate >= heightRate && widthRate > 1) {
                options.inSampleSize = widthRate;
            } else if (heightRate > widthRate && heightRate > 1) {
                options.inSampleSize = heightRate;
            }
            // The second pass decodes the pixels with the sample size chosen above.
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), imageIds.get(position), options);
            ImageView imageView = imageViews.get(position);
            imageView.setImageBitmap(bitmap);
            ((ViewPager) container).addView(imageView);
            // Returning the view itself is what lets isViewFromObject match pages by identity.
            return imageView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        public void recycleImage(ImageView imageView) {
            if (imageView == null) return;
            Drawable drawable = imageView.getDrawable();
            // Only a BitmapDrawable exposes a bitmap, and a bitmap that is already recycled is
            // skipped so it is not recycled twice.
            if (drawable != null && drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                if (null != bitmap && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
            // Asks for a garbage collection on every call, even when nothing was recycled.
            System.gc();
        }
    }

    private void initViews() {
        findViewById(R.id.back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        numberText = findViewById(R.id.num);
        viewPager = findViewById(R.id.view_pager);
        adapter = new PreviewPagerAdapter(this, imageIds);
        numberText.setText(position + 1 + "/" + imageIds.size());
        viewPager.setAdapter(adapter);
        // This must come after setAdapter, so that the requested index exists in the pager.
        viewPager.setCurrentItem(position);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // During a drag, position is the index of the leftmost visible page, so the counter
                // can change before the scroll settles.
                numberText.setText(position + 1 + "/" + imageIds.size());
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 预览指定位置的图片
     * @param activity
     * @param dIndex 图片位置
     */
    public static void startWithPosition(Activity activity, int dIndex) {
        Intent intent = new Intent();
        intent.setClass(activity, ImagePreviewActivity.class);
        Bundle bundle = new Bundle();
        // dIndex indexes the combined list of every tutorial's pictures, not a single tutorial's
        // list.
        bundle.putInt("position", dIndex);
        // The pictures to page through: all of the tutorial's.
        ArrayList<Integer> drawableIds = new ArrayList<>();
        for (TutorialItemBean tutorial : TutorialVideoActivity.tutorials()) {
            drawableIds.addAll(tutorial.getDrawableIds());
        }
        bundle.putIntegerArrayList("drawable_id_list", drawableIds);
        intent.putExtra("is_single", false);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * 传递图片资源ID列表，制定图片进行预览
     * @param activity
     * @param drawableIds
     */
    public static void startWithIds(Activity activity, List<Integer> drawableIds, int dIndex) {
        Intent intent = new Intent();
        intent.setClass(activity, ImagePreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("position", dIndex);
        // The cast needs the caller to pass an ArrayList; any other List type throws
        // ClassCastException here.
        bundle.putIntegerArrayList("drawable_id_list", (ArrayList<Integer>)drawableIds);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview_layout);
        Bundle bundle = getIntent().getExtras();
        imageIds = bundle.getIntegerArrayList("drawable_id_list");
        // A missing position extra falls back to the first page.
        position = bundle.getInt("position", 0);
        initViews();
    }
}

/*
 * Lets the user pick a device model from a two-pane list and returns it to the caller. onCreate
 * binds the views, then initListViews builds both adapters and their listeners before loadDevices
 * parses device.json from assets and hands the same brand list to both adapters, so the adapters
 * must exist before loading. Tapping a brand jumps the model list to that brand, and scrolling the
 * model list moves the brand highlight to match. brandClicked and selectedBrandIndex keep a tapped
 * brand highlighted until the user touches the model list. Picking a model puts it in the result
 * Intent under "DeviceBrandItemBean" and finishes.
 */
package com.stx.vitualdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import app.adapter.DeviceBrandAdapter;
import app.adapter.DeviceModelAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.stx.vitualdk.R;
import com.stx.vitualdk.base.BaseActivity;
import com.stx.vitualdk.bean.DeviceBrandBean;
import com.stx.vitualdk.bean.DeviceBrandItemBean;
import com.stx.vitualdk.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

public class DeviceListActivity extends BaseActivity {

    @BindView(R.id.current_device)
    TextView mCurDeviceView;
    @BindView(R.id.brand_list)
    ListView mBrandListView;
    @BindView(R.id.model_list)
    ListView mModelListView;

    /**
     * Parsed brands from device.json; never null once loadDevices has run, and the same list
     * object is given to both adapters.
     */
    private List<DeviceBrandBean> brandList;

    private DeviceBrandAdapter brandAdapter;
    private DeviceModelAdapter modelAdapter;

    /**
     * Brand row last tapped; read only while brandClicked is true.
     */
    private int selectedBrandIndex = 0;
    /**
     * Set by a brand tap and cleared by any touch on the model list, so scroll events from the
     * tap's own setSelection don't pull the highlight off the tapped brand.
     */
    private boolean brandClicked = false;

    private void loadDevices() {
        List<DeviceBrandBean> deviceList = JSON.parseArray(FileUtils.readAsset(this, "device.json"), DeviceBrandBean.class);
        // A null parse result becomes an empty list, so later brandList.get calls never
        // dereference null.
        brandList = deviceList != null ? deviceList : new ArrayList<>();
        brandAdapter.setBrands(brandList);
        modelAdapter.setBrands(brandList);
    }

    private void initListViews() {
        mBrandListView.setDivider(null);
        brandAdapter = new DeviceBrandAdapter(this, mBrandListView);
        mBrandListView.setAdapter(brandAdapter);
        mBrandListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String brand = brandList.get(position).getBrand();
                // The model row for the brand comes from modelAdapter.indexOfBrand, not from the
                // brand's position, and the model list jumps there.
                int modelPosition = modelAdapter.indexOfBrand(brand);
                mModelListView.setSelection(modelPosition);
                brandAdapter.setSelectedPosition(position);
                selectedBrandIndex = position;
                brandClicked = true;
            }
        });

        modelAdapter = new DeviceModelAdapter(this);
        mModelListView.setAdapter(modelAdapter);
        mModelListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Keep the highlighted brand in step with the scrolled model list
                if (firstVisibleItem + visibleItemCount >= totalItemCount) {
                    if (visibleItemCount <= 2) {
                        brandAdapter.setSelectedPosition(totalItemCount - 1);
                    }
                } else if (brandClicked && selectedBrandIndex != firstVisibleItem) {
                    brandAdapter.setSelectedPosition(selectedBrandIndex);
                } else {
                    // Otherwise the first visible model position is used as the brand position,
                    // and the brand list scrolls to keep it in view.
                    brandAdapter.setSelectedPosition(firstVisibleItem);
                    mBrandListView.setSelection(firstVisibleItem);
                }
                // Redraws the brand rows so the new highlight shows in every branch.
                brandAdapter.notifyDataSetInvalidated();
            }
        });
        modelAdapter.setOnModelClickListener(new DeviceModelAdapter.ModelClickListener() {
            @Override
            public void onModelClick(DeviceBrandItemBean bean) {
                // A null model is ignored and the picker stays open.
                if (bean != null) {
                    Intent intent = new Intent();
                    intent.putExtra("DeviceBrandItemBean", bean);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
        mModelListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                brandClicked = false;
                // Returning false leaves the event to the ListView, so scrolling and row clicks
                // still work; the listener only clears brandClicked.
                return false;
            }
        });
    }

    /**
     * Opened for a result: the caller gets RESULT_OK with the chosen model under
     * "DeviceBrandItemBean", or nothing if the user backs out.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, DeviceListActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_list_layout);
        ButterKnife.bind(this);
        // initListViews must run before loadDevices, which calls into both adapters.
        initListViews();
        loadDevices();
    }

    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}

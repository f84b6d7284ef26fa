/*
 * Lets the user search for places by keyword within a city and returns the picked point to the
 * caller. Each text change sends a suggestion request for the current keyword and city. The
 * asynchronous answer arrives in onGetSuggestionResult, which rebuilds the locations list and
 * hands it to the adapter. Tapping a row reads from that same list and, when the point has
 * non-zero coordinates, returns a LatLng under PICKED_CITY with RESULT_OK. The SuggestionSearch
 * instance is created in onCreate before the text listener is attached, and destroyed in
 * onDestroy.
 */
package com.stx.vitualdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import app.adapter.AddressAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.stx.vitualdk.R;
import com.stx.vitualdk.base.BaseActivity;
import com.stx.vitualdk.bean.LocationBean;
import com.stx.vitualdk.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchAddressActivity extends BaseActivity implements OnGetSuggestionResultListener {
    /**
     * This is the result extra key, and the value stored under it is a LatLng.
     */
    public static final String PICKED_CITY = "picked_city";
    private static final String EXTRA_CITY_NAME = "extra_city_name";
    private SuggestionSearch suggestionSearch = null;
    /**
     * Replaced whole by each suggestion result. List-view positions index into it, so it must
     * match what the adapter shows.
     */
    private List<LocationBean> locations;
    @BindView(R.id.search_ed)
    EditText mSearchEdView;
    @BindView(R.id.list_view)
    ListView mListView;
    private AddressAdapter adapter;
    /**
     * The default city, also used when the caller passes a missing or empty city name.
     */
    private String city = "北京市";

    private void initSuggestionSearch() {
        suggestionSearch = SuggestionSearch.newInstance();
        suggestionSearch.setOnGetSuggestionResultListener(this);
    }

    private void initView() {
        mSearchEdView.setFocusableInTouchMode(true);
        mSearchEdView.setFocusable(true);
        // Focus is enabled first so the keyboard opens straight onto the search field.
        ScreenUtils.showKeyboard(mSearchEdView);
        mSearchEdView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String key = editable.toString();
                // An empty field sends no request, so earlier results stay listed until cancel
                // clears them.
                if (!TextUtils.isEmpty(key)) {
                    suggestionSearch
                            .requestSuggestion((new SuggestionSearchOption())
                            .keyword(key).city(city));
                }
            }
        });
        adapter = new AddressAdapter(this);
        mListView.setAdapter(adapter);
        mListView.setDivider(null);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LocationBean bean = locations.get(position);
                if (bean != null) {
                    // A point with either coordinate exactly zero is ignored, so tapping that row
                    // does nothing.
                    if (bean.latitude != 0D && bean.longitude != 0D) {
                        Intent intent = new Intent();
                        LatLng latLng = new LatLng(bean.latitude, bean.longitude);
                        intent.putExtra(PICKED_CITY, latLng);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Started for a result, so the caller receives the LatLng in onActivityResult under the given
     * request code.
     */
    public static void start(Activity activity, String cityName, int requestCode) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_CITY_NAME, cityName);
        intent.setClass(activity, SearchAddressActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @OnClick({R.id.back_img, R.id.cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.cancel:
                // Setting empty text triggers afterTextChanged, which sends nothing for an empty
                // key. The adapter is then emptied directly.
                mSearchEdView.setText("");
                if (adapter != null) {
                    adapter.setAddresses(null);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_address_layout);
        ButterKnife.bind(this);
        city = !TextUtils.isEmpty(getIntent().getStringExtra(EXTRA_CITY_NAME)) ?
                getIntent().getStringExtra(EXTRA_CITY_NAME) : "北京市";
        initSuggestionSearch();
        initView();
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy; the instance was created in onCreate.
        suggestionSearch.destroy();
        super.onDestroy();
    }

    @Override
    public void onGetSuggestionResult(SuggestionResult suggestionResult) {
        // A null result or a null list keeps the previous list and the adapter's current rows.
        if (suggestionResult == null || suggestionResult.getAllSuggestions() == null) {
            return;
        }
        locations = new ArrayList<>();
        for (SuggestionResult.SuggestionInfo info : suggestionResult.getAllSuggestions()) {
            // A suggestion without a point (an area) cannot be picked as a place.
            if (info.pt == null) continue;
            // Stores the suggestion key as the name and the district as the address.
            LocationBean bean = new LocationBean(info.pt.latitude, info.pt.longitude);
            bean.setName(info.key);
            bean.setCityName(info.city);
            bean.setUid(info.uid);
            bean.setAddress(info.district);
            locations.add(bean);
        }
        adapter.setAddresses(locations);
    }
}

/*
 * Bottom sheet listing saved locations from one of three sources, chosen by mode at construction.
 * TYPE_BAIDU reads the map library's favorites. TYPE_AMAP and TYPE_TENCENT read a serialized list
 * in the "Location_History" cache, under a separate key for each mode. onCreate builds the adapter
 * in initViews before loadList fills it. Picking a row passes it to the listener and closes;
 * deleting a row removes it from its source, refreshes the adapter and closes.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import androidx.annotation.NonNull;

import app.adapter.LocationHistoryAdapter;

import com.baidu.mapapi.favorite.FavoriteManager;
import com.baidu.mapapi.favorite.FavoritePoiInfo;
import com.stx.vitualdk.R;
import com.stx.vitualdk.bean.LocationBean;
import com.stx.vitualdk.utils.ACache;
import com.stx.vitualdk.utils.KeyConfig;
import com.stx.vitualdk.utils.ScreenUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LocationHistoryDialog extends Dialog {

    public static final int TYPE_BAIDU = 0;
    public static final int TYPE_AMAP = 1;
    public static final int TYPE_TENCENT = 2;

    private Context context;

    /**
     * Any value other than the three constants gives an empty list.
     */
    private int mode = TYPE_BAIDU;

    private LocationHistoryAdapter adapter;

    private OnLocationSelectedListener listener;
    public LocationHistoryDialog(@NonNull Context context) {
        this(context, R.style.Dialog, TYPE_BAIDU);
    }

    public LocationHistoryDialog(@NonNull Context context, int mode) {
        this(context, R.style.Dialog, mode);
    }

    public LocationHistoryDialog(@NonNull Context context, int themeResId, int mode) {
        super(context, themeResId);
        this.mode = mode;
        this.context = context;
    }

    private void removeLocation(LocationBean location) {
        List<LocationBean> temp = new ArrayList<>();
        if (mode == TYPE_BAIDU) {
            // Deletes by id, then rebuilds the shown list from what remains.
            FavoriteManager.getInstance().deleteFavPoi(location.getId());
            List<FavoritePoiInfo> baiduLocations = FavoriteManager.getInstance().getAllFavPois();
            // An empty store shows an empty list; temp is handed to the adapter again below as
            // well.
            if (baiduLocations == null || baiduLocations.size() == 0) {
                adapter.setLocations(temp);
            } else {
                int index = 0;
                for (FavoritePoiInfo info: baiduLocations) {
                    // index counts from 1 before the test, so only the first nine favorites are
                    // kept: with twelve stored, items 1 to 9 are shown.
                    index++;
                    LocationBean bean = new LocationBean(info);
                    if (index < 10) temp.add(bean);
                }
            }
        } else if (mode == TYPE_AMAP) {
            ACache mCache = ACache.get(context, "Location_History");
            // The cast assumes the cache holds a List of LocationBean; a missing entry gives null.
            temp = (List<LocationBean>) mCache.getAsObject(KeyConfig.KEY_CACHE_AMAP_LOCATION_HISTORY);
            if (temp != null && location != null) {
                // Removal relies on LocationBean's equals to match the cached copy.
                temp.remove(location);
            }
            if (temp == null) {
                temp = new ArrayList<>();
            }
            // Writes the list back even when nothing was removed, so a missing entry is stored as
            // an empty list.
            mCache.put(KeyConfig.KEY_CACHE_AMAP_LOCATION_HISTORY, (Serializable) temp);
        } else if (mode == TYPE_TENCENT) {
            ACache mCache = ACache.get(context, "Location_History");
            temp = (List<LocationBean>) mCache.getAsObject(KeyConfig.KEY_CACHE_TENCENT_MAP_LOCATION_HISTORY);
            if (temp != null && location != null) {
                temp.remove(location);
            }
            if (temp == null) {
                temp = new ArrayList<>();
            }
            mCache.put(KeyConfig.KEY_CACHE_TENCENT_MAP_LOCATION_HISTORY, (Serializable) temp);
        }
        if (adapter != null) {
            adapter.setLocations(temp);
            adapter.notifyDataSetChanged();
        }
    }

    private void loadList() {
        List<LocationBean> locations = new ArrayList<>();
        if (mode == TYPE_BAIDU) {
            List<FavoritePoiInfo> baiduLocations = FavoriteManager.getInstance().getAllFavPois();
            if (baiduLocations != null && baiduLocations.size() > 0) {
                int index = 0;
                for (FavoritePoiInfo info: baiduLocations) {
                    index++;
                    LocationBean bean = new LocationBean(info);
                    // Same nine-item limit as in removeLocation.
                    if (index < 10) locations.add(bean);
                }
            }
        } else if (mode == TYPE_AMAP) {
            ACache mCache = ACache.get(context, "Location_History");
            locations = (List<LocationBean>) mCache.getAsObject(KeyConfig.KEY_CACHE_AMAP_LOCATION_HISTORY);
            if (locations == null) locations = new ArrayList<>();
        } else if (mode == TYPE_TENCENT) {
            ACache mCache = ACache.get(context, "Location_History");
            locations = (List<LocationBean>) mCache.getAsObject(KeyConfig.KEY_CACHE_TENCENT_MAP_LOCATION_HISTORY);
            if (locations == null) locations = new ArrayList<>();
        }
        // The adapter must already exist, which is why onCreate runs this after initViews.
        adapter.setLocations(locations);
    }

    private void initViews() {
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ListView listView = findViewById(R.id.list_view);
        listView.setDivider(null);
        adapter = new LocationHistoryAdapter(context);
        listView.setAdapter(adapter);

        adapter.setOnItemClickListener(new LocationHistoryAdapter.OnLocationClickListener() {
            @Override
            public void onItemClick(LocationBean locationBean) {
                if (listener!=null){
                    listener.onSelected(locationBean);
                }
                dismiss();
            }
        });

        adapter.setOnDeleteListener(new LocationHistoryAdapter.OnDeleteListener() {
            @Override
            public void onDelete(LocationBean locationBean) {
                // A null item skips removal but still closes the dialog.
                if (locationBean != null){
                    removeLocation(locationBean);
                }
                dismiss();
            }
        });
    }

    public void setOnLocationSelectedListener(OnLocationSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the close view, a row pick or a delete closes it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_location_history_layout);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Integer math: a 2400 px screen gives 1680 px.
        layoutParams.height = ScreenUtils.getScreenHeight(context) * 7 / 10;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);

        initViews();
        loadList();
    }

    public interface OnLocationSelectedListener{
        void onSelected(LocationBean locationBean);
    }
}

/*
 * Backs an outer list with one row per brand, each row holding a brand title and a grid of that
 * brand's models. setBrands stores the list and rebuilds a map from brand name to position, which
 * indexOfBrand reads so a caller can jump to a brand by name. getView gives each bound row its own
 * DeviceModelItemAdapter and routes taps in the grid to the ModelClickListener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.stx.vitualdk.R;
import com.stx.vitualdk.bean.DeviceBrandBean;
import com.stx.vitualdk.bean.DeviceBrandItemBean;
import com.stx.vitualdk.views.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 机型列表适配器
 */
public class DeviceModelAdapter extends BaseAdapter {

    private Context context;
    private boolean showBrand = true;
    private List<DeviceBrandBean> brands;
    /**
     * Maps each brand name to its index in brands. If two brands share a name, the later index
     * wins because put overwrites the earlier one.
     */
    private HashMap<String, Integer> brandIndex;
    private ModelClickListener modelClickListener;

    public DeviceModelAdapter(Context context) {
        this.context = context;
        this.brands = new ArrayList<>();
        this.brandIndex = new HashMap<>();
    }

    /**
     * Exact lookup of a brand name. Returns -1 when that name was not in the last list passed to
     * setBrands.
     */
    public int indexOfBrand(String keyword) {
        Integer index = brandIndex.get(keyword);
        if (index == null)
            return -1;
        return index;
    }

    public void setBrands(List<DeviceBrandBean> brands) {
        this.brands = brands;
        // The map is cleared first so that names from an earlier list can't point at positions in
        // the new one.
        this.brandIndex.clear();
        for (int index = 0; index < this.brands.size(); index++) {
            DeviceBrandBean item = this.brands.get(index);
            this.brandIndex.put(item.getBrand(), index);
        }
        notifyDataSetChanged();
    }

    public void setOnModelClickListener(ModelClickListener listener) {
        this.modelClickListener = listener;
    }

    /**
     * Only rows bound afterwards are affected, because this doesn't call notifyDataSetChanged.
     */
    public void setShowBrand(boolean showBrand) {
        this.showBrand = showBrand;
    }

    @Override
    public int getCount() {
        return brands.size();
    }

    @Override
    public Object getItem(int position) {
        return brands.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.list_view_device_model_item_layout, null);
            view.setTag(holder);
            holder.brandTitle = view.findViewById(R.id.type_title);
            holder.gridView = view.findViewById(R.id.grid_view);
        } else {
            view = convertView;
            holder = (DeviceModelAdapter.ViewHolder) view.getTag();
        }
        if (showBrand) {
            holder.brandTitle.setVisibility(View.VISIBLE);
            holder.brandTitle.setText(brands.get(position).getBrand());
        } else {
            holder.brandTitle.setVisibility(View.GONE);
        }
        // A new inner adapter is created on every bind, so a recycled row's grid never keeps the
        // previous brand's models.
        DeviceModelItemAdapter adapter = new DeviceModelItemAdapter(context);
        holder.gridView.setAdapter(adapter);
        adapter.setItems(brands.get(position).getModels());
        holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                // The model is read from brands at tap time, using the row's position and the
                // grid's index, rather than from the inner adapter.
                DeviceBrandItemBean item = brands.get(position).getModels().get(index);
                if (item == null) return;
                modelClickListener.onModelClick(item);
            }
        });
        return view;
    }

    private class ViewHolder {
        TextView brandTitle;
        MyGridView gridView;
    }

    public interface ModelClickListener {
        void onModelClick(DeviceBrandItemBean item);
    }

}

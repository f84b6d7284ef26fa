/*
 * Backs the grid inside one brand row, showing each model's name in a single text cell;
 * DeviceModelAdapter creates one per bound row and fills it through setItems.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.stx.vitualdk.R;
import com.stx.vitualdk.bean.DeviceBrandItemBean;

import java.util.ArrayList;
import java.util.List;

public class DeviceModelItemAdapter extends BaseAdapter {

    private Context context;
    private List<DeviceBrandItemBean> items;

    public DeviceModelItemAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    public void setItems(List<DeviceBrandItemBean> items) {
        // The list is kept by reference. Null is allowed and shows as an empty grid, because
        // getCount returns 0 for it.
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            vh = new ViewHolder();
            // The cell is inflated against the parent without being attached, so the grid's layout
            // params apply to it.
            convertView = LayoutInflater.from(context).inflate(R.layout.list_view_device_model_child_item_layout, parent, false);
            convertView.setTag(vh);
            vh.nameText = convertView.findViewById(R.id.title);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        DeviceBrandItemBean item = items.get(position);
        // A null entry leaves the cell's text unchanged, which on a recycled cell is the previous
        // model's name.
        if (item != null) {
            vh.nameText.setText(item.getName());
        }
        return convertView;
    }

    private class ViewHolder {
        TextView nameText;
    }

}

/*
 * Feeds a ListView of device brand names and highlights one selected row. Rows are recycled
 * through a holder stored in each view's tag. Changing the list or the selected index redraws all
 * rows, and binding the selected row also scrolls the ListView to it.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.stx.vitualdk.R;
import com.stx.vitualdk.bean.DeviceBrandBean;

import java.util.ArrayList;
import java.util.List;

public class DeviceBrandAdapter extends BaseAdapter {
    private Context context;
    private List<DeviceBrandBean> brands;
    private ListView listView;
    /**
     * Starts at 0, so the first row is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition;

    public DeviceBrandAdapter(Context context, ListView listView){
        this.context = context;
        this.listView = listView;
        this.brands =  new ArrayList<>();
    }

    public void setBrands(List<DeviceBrandBean> brands) {
        // Stored as given. getCount calls size on this list, so it must not be null.
        this.brands = brands;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        BrandViewHolder holder = null;
        View view = null;
        // A row is inflated only when there is no view to reuse. Its holder is stored in the tag
        // so that reused rows skip the view lookups.
        if(convertView == null){
            holder = new BrandViewHolder();
            // Inflated with a null parent, so the layout root's layout_ attributes are not
            // applied.
            view = LayoutInflater.from(context).inflate(R.layout.list_view_device_brand_item_layout, null);
            holder.itemLayout = view.findViewById(R.id.type_name_layout);
            holder.nameView = view.findViewById(R.id.type_name);
            view.setTag(holder);
        }else{
            view = convertView;
            holder = (BrandViewHolder) view.getTag();

        }
        DeviceBrandBean brand = brands.get(position);
        holder.nameView.setText(brand.getBrand());
        // Both branches set the text colour and the background, so a reused row never keeps the
        // selected look.
        if(position == selectedPosition){
            holder.nameView.setTextColor(context.getResources().getColor(R.color.text_color_1));
            holder.itemLayout.setBackgroundResource(R.color.white);
            // Runs on every bind of the selected row, including each redraw caused by
            // notifyDataSetChanged.
            listView.smoothScrollToPosition(position);
        }else{
            holder.nameView.setTextColor(context.getResources().getColor(R.color.text_color_7));
            holder.itemLayout.setBackgroundResource(R.color.text_color_6);
        }
        return view;
    }

    private class BrandViewHolder{
        LinearLayout itemLayout;
        TextView nameView;
    }
}

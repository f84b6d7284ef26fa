/*
 * Backs a ListView of saved locations, where each row shows a name and an address next to a delete
 * icon. Row taps and delete taps pass the row's LocationBean to two separate listeners. Either
 * listener may be unset, in which case that tap does nothing. The list is kept by reference, and
 * clear swaps in a new empty list rather than emptying the one passed to setLocations.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.stx.vitualdk.R;
import com.stx.vitualdk.bean.LocationBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史位置适配器
 */
public class LocationHistoryAdapter extends BaseAdapter {

    private Context context;
    private List<LocationBean> locations;
    private OnDeleteListener deleteListener;
    private OnLocationClickListener clickListener;
    private int selectedPosition = -1;

    public LocationHistoryAdapter(Context context) {
        this.context = context;
        this.locations = new ArrayList<>();
    }

    public void clear() {
        locations = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * The list must not be null, because getCount reads its size directly.
     */
    public void setLocations(List<LocationBean> locations) {
        this.locations = locations;
        notifyDataSetChanged();
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.deleteListener = listener;
    }

    public void setOnItemClickListener(OnLocationClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public int getCount() {
        return locations.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, so a row's data is reached through the listener
        // callbacks, which carry the LocationBean.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        if (null == view) {
            // A new row is inflated with no parent; its holder finds the four views once and is
            // stored in the row's tag.
            view = View.inflate(context, R.layout.list_view_history_location_item_layout, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (LocationHistoryAdapter.ViewHolder) view.getTag();
        }
        final LocationBean location = this.locations.get(position);
        if (location != null) {
            // An empty address or name clears the text, so a recycled row drops the previous
            // location's.
            if (!TextUtils.isEmpty(location.getAddress())) {
                holder.addressText.setText(location.getAddress());
            } else {
                holder.addressText.setText("");
            }
            if (!TextUtils.isEmpty(location.getName())) {
                holder.nameText.setText(location.getName());
            } else {
                holder.nameText.setText("");
            }
            // Listeners are rebound on every getView so they capture this row's location. The null
            // checks run at tap time, so a listener set after binding still takes effect.
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onItemClick(location);
                    }
                }
            });
            holder.deleteImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteListener != null) {
                        deleteListener.onDelete(location);
                    }
                }
            });
        }

        return view;
    }

    public interface OnLocationClickListener {
        void onItemClick(LocationBean location);
    }

    /**
     * Static because it uses no adapter state; it looks up the row's views in its constructor.
     */
    static class ViewHolder {
        LinearLayout itemLayout;
        TextView nameText;
        TextView addressText;
        ImageView deleteImage;

        public ViewHolder(View view) {
            this.itemLayout = view.findViewById(R.id.item_layout);
            this.nameText = view.findViewById(R.id.tv_name);
            this.addressText = view.findViewById(R.id.tv_address);
            this.deleteImage = view.findViewById(R.id.deleteOne);
        }
    }

    public interface OnDeleteListener {
        void onDelete(LocationBean location);
    }
}

/*
 * Builds the rows of a list from LocationBean entries, each row showing the entry's name and
 * address in two text views. A view is hidden when its text is empty. setAddresses replaces the
 * whole list and redraws it. getView inflates a new row only when no recycled view is passed in,
 * and keeps an AddressViewHolder in the row's tag.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.stx.vitualdk.R;
import com.stx.vitualdk.bean.LocationBean;

import java.util.ArrayList;
import java.util.List;

public class AddressAdapter extends BaseAdapter {
    private Context context;
    private List<LocationBean> addresses;

    public AddressAdapter(Context context) {
        this.context = context;
        this.addresses = new ArrayList<>();
    }

    public void setAddresses(List<LocationBean> addresses) {
        // A null list becomes an empty one, so getCount and getItem never call into null. A
        // non-null list is stored as given, so later edits to it show only after another notify.
        this.addresses = null == addresses ? new ArrayList<>() : addresses;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.addresses.size();
    }

    @Override
    public Object getItem(int position) {
        return this.addresses.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        AddressViewHolder viewHolder = null;
        if (null == view) {
            view = LayoutInflater.from(this.context).inflate(R.layout.list_view_search_address_item_layout, null);
            viewHolder = new AddressViewHolder();
            view.setTag(viewHolder);
        } else {
            viewHolder = (AddressViewHolder) view.getTag();
        }
        // The child views are looked up on every call, for new and recycled rows alike.
        viewHolder.nameView = view.findViewById(R.id.address_name);
        viewHolder.codeView = view.findViewById(R.id.address_code);
        // Each field is set to VISIBLE or GONE on every bind, so a recycled row never keeps the
        // visibility of an earlier item. GONE lets an empty field take no space.
        if (!TextUtils.isEmpty(this.addresses.get(position).getName())) {
            viewHolder.nameView.setText(this.addresses.get(position).getName());
            viewHolder.nameView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.nameView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(this.addresses.get(position).getAddress())) {
            viewHolder.codeView.setText(this.addresses.get(position).getAddress());
            viewHolder.codeView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.codeView.setVisibility(View.GONE);
        }
        return view;
    }

    class AddressViewHolder {
        TextView nameView;
        TextView codeView;
    }
}

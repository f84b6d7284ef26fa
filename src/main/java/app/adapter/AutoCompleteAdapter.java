/*
 * Backs a RecyclerView list of apps in which each row shows an icon and a name, and a tap on the
 * row goes to one registered listener. Callers replace the whole list through setApps, which
 * redraws every row. AppViewHolder looks up the row's views once, when the row is created, and
 * onBindViewHolder fills them for each position.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.stx.vitualdk.R;
import com.stx.vitualdk.bean.AppData;

import java.util.ArrayList;
import java.util.List;

public class AutoCompleteAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Never null: the constructor and setApps both fall back to an empty list. getApps returns
     * this same list object, not a copy.
     */
    private List<AppData> apps;
    private OnAppClickListener listener;

    public AutoCompleteAdapter(Context context){
        this.context = context;
        this.apps = new ArrayList<>();
    }

    public List<AppData> getApps() {
        return apps;
    }

    public void setApps(List<AppData> apps){
        // A null argument becomes an empty list, so getItemCount can call size without a check.
        this.apps = apps == null ? new ArrayList<AppData>() : apps;
        notifyDataSetChanged();
    }

    public void setOnAppClickListener(OnAppClickListener listener){
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AppViewHolder viewHolder = (AppViewHolder) holder;
        if(apps != null && apps.size() > 0){
            final AppData app = apps.get(position);
            // Icon and name are set only when present, so a recycled row keeps whatever icon or
            // text an earlier binding left in it.
            if(app.getIcon() != null){
                viewHolder.iconView.setImageDrawable(app.getIcon());
            }
            if(!TextUtils.isEmpty(app.getName())){
                viewHolder.nameView.setText(app.getName());
            }
            // Each bind attaches a new handler that replaces the row's previous one. It reports
            // the app and the position given to this bind.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAppClick(app, position);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent still
        // supplies the layout params.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.recycler_view_auto_complete_item_layout, parent, false);
        return new AppViewHolder(view);
    }

    private class AppViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconView;
        private TextView nameView;
        public AppViewHolder(@NonNull View itemView) {
            super(itemView);

            iconView = itemView.findViewById(R.id.item_app_icon);
            nameView = itemView.findViewById(R.id.item_app_name);
        }
    }

    public interface OnAppClickListener{
        public void onAppClick(AppData app, int position);
    }
}

/*
 * Backs a RecyclerView list of apps in which each row shows an icon, a name and a start button.
 * Only taps on that button are reported to the registered listener, together with the app and its
 * position; taps elsewhere on the row are not. setApps replaces the whole list and refreshes every
 * row. Each holder caches its three views once, when it is created.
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

public class ChoiceQuitAppAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<AppData> apps;
    private OnChoiceClickListener listener;

    public ChoiceQuitAppAdapter(Context context){
        this.context = context;
        this.apps = new ArrayList<>();
    }

    public List<AppData> getApps() {
        return apps;
    }

    public void setApps(List<AppData> apps){
        // A null argument becomes an empty list, so getItemCount never has to check for null.
        this.apps = apps == null ? new ArrayList<AppData>() : apps;
        notifyDataSetChanged();
    }

    public void setOnChoiceClickListener(OnChoiceClickListener listener){
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChoiceViewHolder viewHolder = (ChoiceViewHolder) holder;
        if(apps != null && apps.size() > 0){
            final AppData app = apps.get(position);
            // Missing icons or names leave the recycled row's earlier content in place.
            if(app.getIcon() != null){
                viewHolder.iconView.setImageDrawable(app.getIcon());
            }
            if(!TextUtils.isEmpty(app.getName())){
                viewHolder.nameView.setText(app.getName());
            }
            // Only the button gets a handler, and each bind replaces the one from the row's
            // previous item.
            viewHolder.startButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onChoiceClick(app, position);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView can attach the row itself.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.recycler_view_choice_quite_app_layout, parent, false);
        return new ChoiceViewHolder(view);
    }

    private class ChoiceViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconView;
        private TextView nameView;
        private TextView startButton;
        public ChoiceViewHolder(@NonNull View itemView) {
            super(itemView);

            iconView = itemView.findViewById(R.id.item_app_icon);
            nameView = itemView.findViewById(R.id.item_app_name);
            startButton = itemView.findViewById(R.id.start_make_bnt);
        }
    }

    public interface OnChoiceClickListener{
        public void onChoiceClick(AppData app, int position);
    }
}

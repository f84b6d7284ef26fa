/*
 * Backs a desktop-style grid whose first cell is a fixed add tile and whose other cells are apps,
 * so adapter position p always maps to list index p - 1. Each tile is one fifth of the screen
 * width wide and 6/5 of that tall. The add, move, refresh and remove methods edit the list and
 * then send the notify call for the shifted position. Taps and long presses go to two listener
 * interfaces. DefaultPackageAppData entries are routed to the delete or remove callbacks, and all
 * other apps to the normal app callbacks.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.stx.vitualdk.R;
import com.stx.vitualdk.bean.AppData;
import com.stx.vitualdk.bean.DefaultPackageAppData;
import com.stx.vitualdk.utils.BitmapUtils;
import com.stx.vitualdk.utils.GlideRoundTransform;
import com.stx.vitualdk.utils.SPUtils;
import com.stx.vitualdk.utils.ScreenUtils;
import com.stx.vitualdk.views.LauncherIconView;

import util.async.task.BackgroundTask;

import java.util.ArrayList;
import java.util.List;

public class DesktopAllAppsAdapter extends RecyclerView.Adapter {

    /**
     * TYPE_ADD is returned only for position 0, and TYPE_APP for every other position.
     */
    private static final int TYPE_ADD = 0x01;
    private static final int TYPE_APP = 0x02;
    private Context context;
    private List<AppData> apps;
    private DesktopActionListener actionListener;
    private DesktopLongClickListener longClickListener;
    /**
     * Tile width in pixels, computed once at construction. For example, a 1080-pixel-wide screen
     * gives tiles 216 wide and 259 tall (216 * 6 / 5 with integer division).
     */
    private int iconWidth;

    public DesktopAllAppsAdapter(Context context) {
        this.context = context;
        this.apps = new ArrayList<>();
        this.iconWidth = ScreenUtils.getScreenWidth(this.context) / 5;
    }

    /**
     * The position passed here is the adapter position, which is one more than the list index.
     */
    private void onItemClick(AppData app, int position, View v){
        if(app instanceof DefaultPackageAppData){
            actionListener.onAppDelete(app);
        }else{
            actionListener.onAppClick(app, position);
        }
    }

    public void addApp(AppData app) {
        // Appends at the end of the list. For example, with 3 apps the new one takes index 3 and
        // appears at adapter position 4.
        int position = apps.size();
        apps.add(position, app);
        // adapter positions are shifted by one for the add item at position 0
        notifyItemInserted(position + 1);
    }

    /**
     * Both arguments are list indices. The list is changed by a remove followed by an add, and the
     * notify call adds one to each index. For example, moving index 0 to 2 in [A,B,C] gives
     * [B,C,A] and notifies a move from 1 to 3.
     */
    public void moveApp(int fromPosition, int toPosition){
        AppData app = apps.remove(fromPosition);
        apps.add(toPosition, app);
        notifyItemMoved(fromPosition + 1, toPosition + 1);
    }

    public void refreshApp(AppData app) {
        // indexOf matches by equals. An app that is not in the list is ignored.
        int position = apps.indexOf(app);
        if (position >= 0) {
            notifyItemChanged(position + 1);
        }
    }

    public void removeApp(AppData app) {
        // Removes the first equal entry and redraws every tile instead of notifying a single
        // removal. Nothing happens if the app is absent.
        if (apps.remove(app)) {
            notifyDataSetChanged();
        }
    }

    public void setApps(List<AppData> apps) {
        this.apps = apps == null ? new ArrayList<AppData>() : apps;
        notifyDataSetChanged();
    }

    public void setActionListener(DesktopActionListener desktopActionListener) {
        this.actionListener = desktopActionListener;
    }

    public void setLongClickListener(DesktopLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public int getItemCount() {
        // One more than the list size because of the add tile, so an empty list still shows one
        // cell.
        return apps.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_ADD;
        } else {
            return TYPE_APP;
        }
    }

    /**
     * Sets 40% progress at once, then sets 80% once a 300 ms background sleep finishes. This
     * method never sets 100%; that happens on a later bind once the app is no longer loading.
     */
    private void startLoadingAnimation(final LauncherIconView iconView) {
        iconView.setProgress(40, true);
        new BackgroundTask().doInBackground(() -> {
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).onFinish(result -> iconView.setProgress(80, true));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DesktopAddViewHolder) {
            DesktopAddViewHolder viewHolder = (DesktopAddViewHolder) holder;
            // Layout params are rewritten on every bind, so recycled tiles always take the
            // computed size.
            ViewGroup.LayoutParams layoutParams = viewHolder.itemLayout.getLayoutParams();
            layoutParams.width = iconWidth;
            layoutParams.height = iconWidth * 6 / 5;
            viewHolder.itemLayout.setLayoutParams(layoutParams);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionListener != null) {
                        actionListener.onAddClick();
                    }
                }
            });
        } else {
            DesktopAppViewHolder viewHolder = (DesktopAppViewHolder) holder;
            ViewGroup.LayoutParams layoutParams = viewHolder.itemLayout.getLayoutParams();
            layoutParams.width = iconWidth;
            layoutParams.height = iconWidth * 6 / 5;
            viewHolder.itemLayout.setLayoutParams(layoutParams);
            // Converts the adapter position back to a list index. The bounds check skips positions
            // that no longer map to an entry.
            int realPosition = position - 1;
            if(realPosition < apps.size()){
                final AppData app = apps.get(realPosition);
                if(app != null){
                    if(app.getIcon() != null){
                        // The drawable is converted to a bitmap and loaded through Glide with a
                        // rounded-corner transform, using radius argument 10.
                        Glide.with(context).asBitmap().load(BitmapUtils.drawableToBitmap(app.getIcon()))
                                .apply(new RequestOptions().transform(new GlideRoundTransform(context, 10)))
                                .into(viewHolder.iconView);
                    }
                    // A name saved in preferences takes priority over the app's own name. Its key
                    // has the form APP-Name-<packageName>-<userId>.
                    String userName = SPUtils.get(context, "APP-Name-"+app.getPackageName()+"-"+app.getUserId());
                    // The app's own name is shown with spaces, NUL characters and the empty_str1
                    // string removed. A null or empty name becomes an empty string.
                    String name = !TextUtils.isEmpty(app.getName()) ? app.getName().replace(" ", "").replace(context.getString(R.string.empty_str1), "").replace("\0", "") : "";
                    viewHolder.nameView.setText(TextUtils.isEmpty(userName) ? name : userName);
                    // Apps that are not loading are set to full progress without animation, which
                    // also resets a recycled tile that was left partway through an animation.
                    if(app.isLoading()){
                        startLoadingAnimation(viewHolder.iconView);
                    }else{
                        viewHolder.iconView.setProgress(100, false);
                    }
                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DesktopAllAppsAdapter.this.onItemClick(app, position, v);
                        }
                    });
                    // The long press is bound on itemLayout while the tap is bound on itemView.
                    // The long press always returns true, consuming the press even when no
                    // long-click listener is set.
                    viewHolder.itemLayout.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            if(longClickListener != null){
                                if(app instanceof DefaultPackageAppData){
                                    longClickListener.onRemove(app);
                                }else{
                                    longClickListener.onAppLongClick(app, v, position);
                                }
                            }
                            return true;
                        }
                    });
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_ADD) {
            View view = LayoutInflater.from(context).inflate(R.layout.recycler_view_desktop_all_add_app_layout, parent, false);
            holder = new DesktopAddViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.recycler_view_desktop_all_app_item_layout, parent, false);
            holder = new DesktopAppViewHolder(view);
        }
        return holder;
    }

    private class DesktopAddViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;

        public DesktopAddViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.item_layout);
        }
    }

    private class DesktopAppViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;
        LauncherIconView iconView;
        TextView nameView;

        public DesktopAppViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.item_layout);
            iconView = itemView.findViewById(R.id.app_icon);
            nameView = itemView.findViewById(R.id.app_name);
        }
    }

    /**
     * Callbacks for the add tile, for a tap on an ordinary app, and for a tap on a
     * DefaultPackageAppData entry.
     */
    public interface DesktopActionListener {
        public void onAddClick();

        public void onAppClick(AppData app, int position);

        void onAppDelete(AppData app);
    }

    /**
     * onRemove receives long presses on DefaultPackageAppData entries. onAppLongClick receives all
     * other long presses, with the pressed view and the adapter position.
     */
    public interface DesktopLongClickListener {
        public void onRemove(AppData app);

        public void onAppLongClick(AppData app, View v, int position);
    }
}

/*
 * Backs the launch grid. Position 0 is an add tile, every later position p shows list entry p - 1,
 * and each tile is a quarter of the screen width wide and 6/5 of that tall. New apps are inserted
 * at the front of the list, and entries can be replaced in place. EmptyAppData placeholders are
 * drawn as a fixed drawable with no handlers. Tap and long-press handlers read the holder's
 * adapter position when the event happens. DefaultPackageAppData entries go to the delete or
 * remove callbacks, and other apps go to the normal callbacks.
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.stx.vitualdk.R;
import com.stx.vitualdk.bean.AppData;
import com.stx.vitualdk.bean.DefaultPackageAppData;
import com.stx.vitualdk.bean.EmptyAppData;
import com.stx.vitualdk.utils.BitmapUtils;
import com.stx.vitualdk.utils.GlideRoundTransform;
import com.stx.vitualdk.utils.LogUtils;
import com.stx.vitualdk.utils.SPUtils;
import com.stx.vitualdk.utils.ScreenUtils;
import com.stx.vitualdk.views.LauncherIconView;

import util.async.task.BackgroundTask;

import java.util.ArrayList;
import java.util.List;

public class DesktopLaunchAdapter extends RecyclerView.Adapter {
    private static final int TYPE_ADD = 0x01;
    private static final int TYPE_APP = 0x02;
    private Context context;
    private List<AppData> apps;
    private LaunchActionListener actionListener;
    private LaunchLongClickListener longClickListener;
    private int iconWidth;

    public DesktopLaunchAdapter(Context context) {
        this.context = context;
        this.apps = new ArrayList<>();
        // For example, a 1080-pixel-wide screen gives tiles 270 wide and 324 tall (270 * 6 / 5).
        this.iconWidth = ScreenUtils.getScreenWidth(this.context) / 4;
    }

    /**
     * Does nothing when no action listener is set. The two log lines record timestamps before and
     * inside the DefaultPackageAppData branch.
     */
    private void onItemClick(AppData app, int position, View v) {
        if (actionListener != null) {
            LogUtils.d("clickTime", "click start time is =>: " + System.currentTimeMillis());
            if(app instanceof DefaultPackageAppData){
                LogUtils.d("clickTime", "click compare time is =>: " + System.currentTimeMillis());
                actionListener.onAppDelete(app);
            }else{
                actionListener.onAppClick(app, position);
            }
        }
    }

    /**
     * Prepends the app, so every existing entry moves down one index; for example, [A,B] becomes
     * [N,A,B].
     */
    public void addApp(AppData app) {
        apps.add(0, app);
        // adapter position 0 is the add item, so the new first app sits at 1
        notifyItemInserted(1);
    }

    /**
     * Returns the list object the adapter holds, not a copy. Changes made through it are drawn
     * only after a matching notify call.
     */
    public List<AppData> getApps() {
        return apps;
    }

    /**
     * Both arguments are list indices. For example, moving index 2 to 0 in [A,B,C] gives [C,A,B]
     * and notifies a move from adapter position 3 to 1.
     */
    public void moveApp(int fromPosition, int toPosition){
        AppData app = apps.remove(fromPosition);
        apps.add(toPosition, app);
        notifyItemMoved(fromPosition + 1, toPosition + 1);
    }

    public void refreshApp(AppData app) {
        // An app that is not in the list, matched by equals, is ignored.
        int position = apps.indexOf(app);
        if (position >= 0) {
            notifyItemChanged(position+1);
        }
    }

    public void removeApp(AppData app) {
        // Redraws every tile after a successful removal. If the app is absent, nothing changes.
        if (apps.remove(app)) {
            notifyDataSetChanged();
        }
    }

    /**
     * index must already exist in the list, because List.set throws for an out-of-range index.
     * Only the tile at index + 1 is rebound; for example, index 0 redraws adapter position 1.
     */
    public void replaceApp(int index, AppData app) {
        apps.set(index, app);
        notifyItemChanged(index + 1);
    }

    public void setApps(List<AppData> apps) {
        this.apps = apps == null ? new ArrayList<AppData>() : apps;
        notifyDataSetChanged();
    }

    public void setActionListener(LaunchActionListener launchActionListener) {
        this.actionListener = launchActionListener;
    }

    public void setLongClickListener(LaunchLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public int getItemCount() {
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
     * Same 40% and then 80% progress steps as startLoadingAnimation, but with a 50 ms background
     * sleep.
     */
    private void startInstallAnimation(final LauncherIconView iconView) {
        iconView.setProgress(40, true);
        new BackgroundTask().doInBackground(() -> {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).onFinish(result -> iconView.setProgress(80, true));
    }

    /**
     * Sets 40% progress at once and 80% after a 300 ms background sleep. Full progress comes only
     * from a later bind where isLoading is false.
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
        if (holder instanceof LaunchAddViewHolder) {
            LaunchAddViewHolder viewHolder = (LaunchAddViewHolder) holder;
            // The add tile is resized on every bind, just like the app tiles.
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
            LaunchAppViewHolder viewHolder = (LaunchAppViewHolder) holder;
            ViewGroup.LayoutParams layoutParams = viewHolder.itemLayout.getLayoutParams();
            layoutParams.width = iconWidth;
            layoutParams.height = iconWidth * 6 / 5;
            viewHolder.itemLayout.setLayoutParams(layoutParams);
            // Adapter position minus one gives the list index. Positions beyond the list bind
            // nothing.
            int realPosition = position - 1;
            if(realPosition < apps.size()){
                final AppData app = apps.get(realPosition);
                // Placeholder entries get a fixed drawable and the "installing" label. They skip
                // icon loading, saved names and progress, and drop the handlers of the app the
                // recycled tile showed before.
                if (app instanceof EmptyAppData) {
                    viewHolder.iconView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bg_half_tranlate_black));
                    viewHolder.nameView.setText("正在安装");
                    viewHolder.itemView.setOnClickListener(null);
                    viewHolder.itemLayout.setOnLongClickListener(null);
                } else {
                    if(app != null){
                        if(app.getIcon() != null){
                            // Loads the icon as a bitmap through Glide with a rounded-corner
                            // transform, using radius argument 10.
                            Glide.with(context).asBitmap().load(BitmapUtils.drawableToBitmap(app.getIcon()))
                                    .apply(new RequestOptions().transform(new GlideRoundTransform(context, 10)))
                                    .into(viewHolder.iconView);
                        }
                        // A saved name under APP-Name-<packageName>-<userId> overrides the app's
                        // own name.
                        String userName = SPUtils.get(context, "APP-Name-"+app.getPackageName()+"-"+app.getUserId());
                        // Spaces, NUL characters and the empty_str1 string are removed from the
                        // app's name. A null or empty name becomes an empty string.
                        String name = !TextUtils.isEmpty(app.getName()) ? app.getName().replace(" ", "").replace(context.getString(R.string.empty_str1), "").replace("\0", "") : "";
                        viewHolder.nameView.setText(TextUtils.isEmpty(userName) ? name : userName);
                        // Full progress without animation also resets a recycled tile that was
                        // left partway through an animation.
                        if(app.isLoading()){
                            startLoadingAnimation(viewHolder.iconView);
                        }else{
                            viewHolder.iconView.setProgress(100, false);
                        }
                        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reads the holder's adapter position at tap time, so a move
                                // notified with notifyItemMoved, which does not rebind, still
                                // reports the current slot. The value can be
                                // RecyclerView.NO_POSITION if the item was removed in the
                                // meantime.
                                DesktopLaunchAdapter.this.onItemClick(app, viewHolder.getAdapterPosition(), v);
                            }
                        });
                        // This handler calls longClickListener without a null check, so
                        // setLongClickListener must be called before any app tile can be
                        // long-pressed.
                        viewHolder.itemLayout.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                if(app instanceof DefaultPackageAppData){
                                    longClickListener.onRemove(app);
                                }else{
                                    longClickListener.onAppLongClick(app, v, viewHolder.getAdapterPosition());
                                }
                                return true;
                            }
                        });
                    }
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_ADD) {
            View view = LayoutInflater.from(context).inflate(R.layout.recycler_view_desktop_add_app_layout, parent, false);
            holder = new LaunchAddViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.recycler_view_desktop_launch_app_item_layout, parent, false);
            holder = new LaunchAppViewHolder(view);
        }
        return holder;
    }

    private class LaunchAddViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;

        public LaunchAddViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.item_layout);
        }
    }

    private class LaunchAppViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;
        LauncherIconView iconView;
        TextView nameView;

        public LaunchAppViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.item_layout);
            iconView = itemView.findViewById(R.id.app_icon);
            nameView = itemView.findViewById(R.id.app_name);
        }
    }

    /**
     * onAddClick is for the add tile, onAppDelete for taps on DefaultPackageAppData entries, and
     * onAppClick for every other app.
     */
    public interface LaunchActionListener {
        public void onAddClick();

        public void onAppClick(AppData app, int position);

        void onAppDelete(AppData app);
    }

    /**
     * onRemove receives long presses on DefaultPackageAppData entries. onAppLongClick receives the
     * rest, with the view and the current adapter position.
     */
    public interface LaunchLongClickListener {
        public void onRemove(AppData app);

        public void onAppLongClick(AppData app, View v, int position);
    }
}

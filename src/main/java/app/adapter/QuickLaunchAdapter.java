/*
 * Drives a RecyclerView grid whose first cell is a fixed add tile and whose other cells show apps
 * from a QuiteLaunchBean list. Each app's icon is loaded from the PackageManager by its package
 * name. Adapter position p maps to list index p - 1, so insert, move and count all shift by one.
 * Edit mode, turned on by setEditMode or a long press on any app cell, shows delete buttons and
 * drops normal item clicks. Every cell is a quarter of the screen width wide, with a height of 6/5
 * of that.
 */
package app.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.stx.vitualdk.R;
import com.stx.vitualdk.bean.QuiteLaunchBean;
import com.stx.vitualdk.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class QuickLaunchAdapter extends RecyclerView.Adapter {
    /**
     * View type codes: TYPE_ADD is used only for position 0, and TYPE_APP for every later
     * position.
     */
    private static final int TYPE_ADD = 1, TYPE_APP = 2;
    private List<QuiteLaunchBean> apps;
    private OnItemActionListener listener;
    private Context context;
    private boolean editMode;
    /**
     * Computed once in the constructor. For example, a 1080 px wide screen gives cells 270 px wide
     * and 324 px high.
     */
    private int itemWidth;

    public QuickLaunchAdapter(Context context) {
        this.context = context;
        this.apps = new ArrayList<>();
        this.itemWidth = ScreenUtils.getScreenWidth(this.context) / 4;
    }

    private void notifyItemClick(QuiteLaunchBean pkg, int position, View view) {
        // Item clicks are swallowed while edit mode is on, so a tap in that mode does nothing
        // unless it hits the delete button.
        if (null != listener && !editMode) {
            listener.onItemClick(pkg, position);
        }
    }

    public void addApp(QuiteLaunchBean app) {
        // The app is appended, and the notify adds one for the add tile. With 3 apps, the new one
        // goes to list index 3 and is announced at adapter position 4.
        int position = this.apps.size();
        this.apps.add(position, app);
        notifyItemInserted(position + 1);
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void moveApp(int fromPos, int endPos) {
        // endPos indexes the list after the removal. The notify shifts both indexes by one, so
        // moving list index 0 to 2 is announced as a move from 1 to 3.
        QuiteLaunchBean bean = this.apps.remove(fromPos);
        this.apps.add(endPos, bean);
        notifyItemMoved(fromPos + 1, endPos + 1);
    }

    public void removeApp(QuiteLaunchBean app) {
        // List.remove(Object) matches by equals and removes only the first match. When nothing
        // matches, no redraw happens.
        if (this.apps.remove(app)) {
            notifyDataSetChanged();
        }
    }

    public void setApps(List<QuiteLaunchBean> apps) {
        this.apps = null == apps ? new ArrayList<>() : apps;
        notifyDataSetChanged();
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public void setEditMode(boolean editMode) {
        // A full redraw makes every bound cell pick up the new delete-button visibility.
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra cell for the add tile, so an empty list still yields a count of 1.
        return this.apps.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the add tile, no matter what the list holds.
        return position == 0 ? TYPE_ADD : TYPE_APP;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AddViewHolder) {
            AddViewHolder addHolder = (AddViewHolder) holder;
            ViewGroup.LayoutParams layoutParams = addHolder.container.getLayoutParams();
            layoutParams.width = itemWidth;
            // The multiply happens before the integer division, so a 270 px width gives 1620 / 5 =
            // 324 px.
            layoutParams.height = layoutParams.width * 6 / 5;
            addHolder.container.setLayoutParams(layoutParams);
            addHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != listener) {
                        listener.onAddClick();
                    }
                }
            });
        } else {
            AppViewHolder appHolder = (AppViewHolder) holder;
            ViewGroup.LayoutParams layoutParams = appHolder.container.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = layoutParams.width * 6 / 5;
            appHolder.container.setLayoutParams(layoutParams);
            // Converts the adapter position to a list index. When the index is past the list's
            // end, nothing in the cell is updated.
            int index = position - 1;
            if (index < apps.size()) {
                appHolder.deleteButton.setVisibility(editMode ? View.VISIBLE : View.GONE);
                QuiteLaunchBean app = apps.get(index);
                if (null != app) {
                    // If the package is not installed, the exception is printed and the icon view
                    // is cleared.
                    try {
                        PackageManager packageManager = context.getPackageManager();
                        // getApplicationInfo throws NameNotFoundException when no package has this
                        // name.
                        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(app.getPackageName(),
                                0);
                        Drawable drawable = applicationInfo.loadIcon(packageManager);
                        appHolder.iconView.setImageDrawable(drawable);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        appHolder.iconView.setImageDrawable(null);
                    }
                    appHolder.nameView.setText(app.getName());
                    // The position handed to the listener is the adapter position captured at bind
                    // time, so it includes the add-tile offset and is not the list index.
                    appHolder.itemView.setOnClickListener(view -> notifyItemClick(app, position, view));
                    appHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (null != listener) {
                                listener.onDeleteClick(app, position);
                            }
                        }
                    });
                    appHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            // A long press switches the whole adapter into edit mode and redraws
                            // it. Returning true consumes the press, so no click follows it.
                            setEditMode(true);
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
        // The add layout is used only for position 0; every other position gets the app layout.
        if (viewType == TYPE_ADD) {
            return new AddViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_view_add_app_layout,
                    parent, false));
        } else {
            return new AppViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_view_app_item_layout,
                    parent, false));
        }
    }

    /**
     * Callbacks for the three actions. The positions passed are adapter positions, counted with
     * the add tile at 0.
     */
    public interface OnItemActionListener {
        void onAddClick();

        void onItemClick(QuiteLaunchBean pkg, int position);

        void onDeleteClick(QuiteLaunchBean pkg, int position);

    }

    private class AppViewHolder extends RecyclerView.ViewHolder {
        LinearLayout container;
        ImageView iconView;
        ImageView deleteButton;
        TextView nameView;

        public AppViewHolder(@NonNull View itemView) {
            super(itemView);
            this.container = itemView.findViewById(R.id.item_layout);
            this.iconView = itemView.findViewById(R.id.app_icon);
            this.deleteButton = itemView.findViewById(R.id.delete);
            this.nameView = itemView.findViewById(R.id.app_name);
        }
    }

    private class AddViewHolder extends RecyclerView.ViewHolder {
        LinearLayout container;

        public AddViewHolder(@NonNull View itemView) {
            super(itemView);
            this.container = itemView.findViewById(R.id.item_layout);
        }
    }

}

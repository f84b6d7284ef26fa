/*
 * Backs a RecyclerView of the device's apps with an alphabetical index, where each row shows an
 * icon, a name, a letter header, a divider and an install button. setApps supplies the list by
 * reference, and removeApp deletes from that same list, so the caller's list changes too. Both
 * onBindViewHolder and findPositionByLetter derive each app's initial the same way: the
 * upper-cased first character of the pinyin of its name, or of appName when name is empty. The
 * button's label follows isInstall, and taps on it go to the AppActionListener.
 */
package app.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.stx.vitualdk.R;
import com.stx.vitualdk.bean.AppInfo;
import com.stx.vitualdk.utils.PinyinUtils;

import java.util.List;

/**
 * 本机应用适配器
 */
public class LocaleAppAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Null until setApps is called; getItemCount treats null as zero rows.
     */
    private List<AppInfo> apps;
    private AppActionListener listener;

    public LocaleAppAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public List<AppInfo> getApps() {
        return this.apps;
    }

    /**
     * Returns the first index whose initial equals charCode; for example, 72 ('H') matches an app
     * whose pinyin starts with h. A charCode outside 65–90 returns the first app whose initial is
     * also not 'A'–'Z', which is the '#' group. Returns -1 when nothing matches.
     */
    public int findPositionByLetter(int charCode) {
        for (int index = 0; index < apps.size(); index++) {
            AppInfo app = apps.get(index);
            String name = TextUtils.isEmpty(app.getName()) ? apps.get(index).appName : apps.get(index).getName().toString();
            String pinyin = PinyinUtils.getPingYin(name).substring(0, 1);
            char c = pinyin.toUpperCase().charAt(0);
            if (c == charCode) {
                return index;
            } else {
                if (c < 65 || c > 90) {
                    if (charCode < 65 || charCode > 90) { // 非字母索引对应首个非字母项
                        return index;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * indexOf finds the first entry equal to app by AppInfo's equals, and an app that isn't in the
     * list is ignored. A full refresh follows because removing a row shifts the positions of later
     * rows and can change the previous row's divider.
     */
    public void removeApp(AppInfo app) {
        int index = apps.indexOf(app);
        if (index >= 0) {
            apps.remove(index);
            notifyDataSetChanged();
        }
    }

    public void setApps(List<AppInfo> apps) {
        this.apps = apps;
        notifyDataSetChanged();
    }

    public void setOnAppActionListener(AppActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return apps == null ? 0 : apps.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder mHolder = (ViewHolder) holder;
        if (apps != null && apps.size() > 0) {
            final AppInfo app = apps.get(position);
            // The icon is set even when null so a recycled row loses the old icon. If the app has
            // no icon, the installed package's icon is loaded, and the row stays blank when the
            // package isn't found.
            mHolder.iconView.setImageDrawable(app.icon);
            if (app.icon == null) {
                try {
                    PackageManager pm = context.getPackageManager();
                    ApplicationInfo info = pm.getApplicationInfo(app.getPackageName(), 0);
                    mHolder.iconView.setImageDrawable(info.loadIcon(pm));
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
            String pinyin = "";
            if (!TextUtils.isEmpty(app.getName())) {
                mHolder.nameText.setText(app.name);
                pinyin = PinyinUtils.getPingYin(app.getName().toString()).substring(0, 1);
            } else {
                pinyin = PinyinUtils.getPingYin(app.appName).substring(0, 1);
                mHolder.nameText.setText(app.appName);
            }
            // isInstall switches the button between the in-progress label with the t2 border and
            // the plain install label with the t1 border; both branches set the label and border
            // so a recycled row shows the current state.
            if (app.isInstall) {
                mHolder.statusText.setText("正在安装");
                mHolder.statusText.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_t2_border_t2));
            } else {
                mHolder.statusText.setText("安装");
                mHolder.statusText.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_t1_border_t1));
            }
            char firstChar = pinyin.toUpperCase().charAt(0);
            // Only apps the caller flagged with isSelected show the letter header; every other row
            // hides it with GONE.
            if (app.isSelected) {
                mHolder.charText.setVisibility(View.VISIBLE);
                mHolder.charText.setText(pinyin.toUpperCase());
                // Initials outside 'A'–'Z' are shown as '#'.
                if (firstChar < 65 || firstChar > 90) { // 特殊字符
                    mHolder.charText.setText("#");
                }
            } else {
                mHolder.charText.setVisibility(View.GONE);
            }
            // 是否绘制当前字母的排列
            if (position + 1 < apps.size()) {
                // The divider is visible only when the next app shares this initial; the last row,
                // and the last row of each group, hide it with INVISIBLE, which keeps its space.
                AppInfo next = apps.get(position + 1);
                String nextName = TextUtils.isEmpty(next.getName()) ? next.appName : next.getName().toString();
                String nextPinyin = PinyinUtils.getPingYin(nextName).substring(0, 1);
                if (pinyin.toUpperCase().equals(nextPinyin.toUpperCase())) {
                    mHolder.lineView.setVisibility(View.VISIBLE);
                } else {
                    mHolder.lineView.setVisibility(View.INVISIBLE);
                }
            } else {
                mHolder.lineView.setVisibility(View.INVISIBLE);
            }

            // Rebound on each bind, so the captured position is the position at bind time; the
            // full refresh in removeApp rebinds the rows, which keeps these positions current.
            mHolder.statusText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAppAction(app, position);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.recycler_view_locale_app_item_layout, parent, false));
    }

    /**
     * Finds the row's views once, when the holder is created.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iconView;
        private TextView statusText;
        private TextView nameText;
        private TextView charText;
        private View lineView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.iconView = itemView.findViewById(R.id.item_app_icon);
            this.nameText = itemView.findViewById(R.id.item_app_name);
            // The install button is looked up by the same start_make_bnt id that the clone list
            // row uses for its start button.
            this.statusText = itemView.findViewById(R.id.start_make_bnt);
            this.charText = itemView.findViewById(R.id.char_text);
            this.lineView = itemView.findViewById(R.id.item_line);
        }
    }

    public interface AppActionListener {
        void onAppAction(AppInfo app, int pos);
    }

}

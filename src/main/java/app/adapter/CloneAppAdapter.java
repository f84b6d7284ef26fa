/*
 * Backs a ListView of apps grouped under letter headers, where each row shows an icon, a name, a
 * start button, an optional letter header and an optional divider line. The caller supplies the
 * list through setApps and a listener through setOnAppActionListener, and rows appear in the
 * list's own order. Both getView and findPositionByLetter reduce each app to one initial: the
 * upper-cased first character of the PinyinUtils pinyin of its name, or of appName when name is
 * empty. Initials outside 'A'–'Z' are grouped together under '#'.
 */
package app.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.stx.vitualdk.R;
import com.stx.vitualdk.bean.AppInfo;
import com.stx.vitualdk.utils.PinyinUtils;

import java.util.List;

/**
 * 应用克隆列表
 */
public class CloneAppAdapter extends BaseAdapter {

    private static final int ITEM_NONE = -2;

    private Context context;
    private LayoutInflater inflater;
    /**
     * The list passed to setApps is kept by reference, not copied. It is null until then, and
     * getCount reports that as zero rows.
     */
    private List<AppInfo> apps;
    private AppActionListener listener;

    public CloneAppAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public AppInfo getItem(int position) {
        return apps.get(position);
    }

    public List<AppInfo> getApps() {
        return this.apps;
    }

    /**
     * Returns the first index whose initial equals charCode, compared as a char; for example, 66
     * ('B') matches an app whose pinyin starts with b. If charCode lies outside 65–90 ('A'–'Z'),
     * the first app whose initial is also outside that range is returned, which is the row
     * carrying the '#' header. Returns -1 when nothing matches.
     */
    public int findPositionByLetter(int charCode) {
        for (int index = 0; index < apps.size(); index++) {
            AppInfo app = apps.get(index);
            // Uses the same name choice as getView, so the search agrees with the headers that are
            // drawn.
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

    public void setApps(List<AppInfo> apps) {
        this.apps = apps;
        notifyDataSetChanged();
    }

    public void setOnAppActionListener(AppActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return apps == null ? 0 : apps.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        // Views are inflated and looked up only for a new row; a recycled row reuses the holder
        // stored in its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_clone_app, null);
            holder.iconView = view.findViewById(R.id.item_app_icon);
            holder.nameText = view.findViewById(R.id.item_app_name);
            holder.startButton = view.findViewById(R.id.start_make_bnt);
            holder.letterText = view.findViewById(R.id.char_text);
            holder.lineView = view.findViewById(R.id.item_line);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        if (apps != null && apps.size() > 0) {
            final AppInfo app = apps.get(position);
            // The icon is set even when null, so a recycled row drops the previous app's icon. It
            // then falls back to the installed package's icon and stays blank if the package isn't
            // found.
            holder.iconView.setImageDrawable(app.icon);
            if (app.icon == null) {
                try {
                    PackageManager pm = context.getPackageManager();
                    ApplicationInfo info = pm.getApplicationInfo(app.getPackageName(), 0);
                    holder.iconView.setImageDrawable(info.loadIcon(pm));
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
            String pinyin = "";
            if (!TextUtils.isEmpty(app.getName())) {
                holder.nameText.setText(app.name);
                pinyin = PinyinUtils.getPingYin(app.getName().toString()).substring(0, 1);
            } else {
                pinyin = PinyinUtils.getPingYin(app.appName).substring(0, 1);
                holder.nameText.setText(app.appName);
            }
            char firstChar = pinyin.toUpperCase().charAt(0);
            // Whether an app heads a letter group is decided by the caller through isSelected;
            // this code only shows or hides the header.
            if (app.isSelected) {
                holder.letterText.setVisibility(View.VISIBLE);
                holder.letterText.setText(pinyin.toUpperCase());
                // Any initial outside 'A'–'Z', such as a digit, is shown as '#'.
                if (firstChar < 65 || firstChar > 90) { // 特殊字符
                    holder.letterText.setText("#");
                }
            } else {
                holder.letterText.setVisibility(View.GONE);
            }
            // 是否绘制当前字母的排列
            if (position + 1 < apps.size()) {
                // The divider shows only when the next app has the same initial, for example two
                // apps that both start with 'W'. The last row, and the last row of each group,
                // hide it with INVISIBLE, which keeps its space in the layout.
                AppInfo next = apps.get(position + 1);
                String nextName = TextUtils.isEmpty(next.getName()) ? next.appName : next.getName().toString();
                String nextPinyin = PinyinUtils.getPingYin(nextName).substring(0, 1);
                if (pinyin.toUpperCase().equals(nextPinyin.toUpperCase())) {
                    holder.lineView.setVisibility(View.VISIBLE);
                } else {
                    holder.lineView.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.lineView.setVisibility(View.INVISIBLE);
            }
            // The click listener is rebound on every bind, so a tap reports the app and position
            // from the latest binding rather than those the recycled view first showed.
            holder.startButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAppAction(app, position);
                }
            });
        }
        return view;
    }

    /**
     * Caches the row's child views so findViewById runs once per inflated row.
     */
    private class ViewHolder {
        private ImageView iconView;
        private TextView nameText;
        private TextView startButton;
        private TextView letterText;
        private View lineView;
    }

    /**
     * Receives the app whose start button was tapped, together with its adapter position.
     */
    public interface AppActionListener {
        void onAppAction(AppInfo app, int pos);
    }

}

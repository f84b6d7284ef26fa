/*
 * Lists earlier releases in a RecyclerView, where each row shows a version label, an update time
 * and a button that copies that release's URL to the clipboard. setUpdates replaces the list and
 * turns null into an empty list, so getItemCount can read the size at any time.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.stx.vitualdk.R;
import com.stx.vitualdk.bean.UpdateBean;
import com.stx.vitualdk.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 旧版本适配器
 */
@SuppressLint("RecyclerView")
public class OldVersionAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate rows, reach the clipboard service and show the toast.
     */
    private Context context;
    private List<UpdateBean> updates;

    public OldVersionAdapter(Context context) {
        this.context = context;
        this.updates = new ArrayList<>();
    }

    public void setUpdates(List<UpdateBean> updates) {
        this.updates = updates == null ? new ArrayList<>() : updates;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.updates.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        OldVersionAdapter.ViewHolder vh = (OldVersionAdapter.ViewHolder) holder;
        // A null entry is skipped, leaving a recycled row with the previous release's texts and
        // copy action.
        final UpdateBean update = updates.get(pos);
        if (update != null) {
            // 版本号
            String version = "";
            // An empty ver gives an empty label rather than a bare prefix; for example, ver "2.1"
            // shows "版本：2.1".
            if (!TextUtils.isEmpty(update.getVer())) {
                version = "版本：" + update.getVer();
            }
            // The version text is set on every bind, including when it is empty, so a recycled row
            // never keeps an old version.
            vh.versionText.setText(version);
            // 更新时间
            vh.dateText.setText("更新时间" + update.getUpdatedate());
            // 复制更新链接
            vh.copyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The plain-text clip is labelled "Name" and holds the URL from the UpdateBean
                    // captured at this binding. It replaces the current primary clip, and a toast
                    // then confirms the copy.
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Name", update.getUrl());
                    cm.setPrimaryClip(mClipData);
                    ToastUtil.showToast(context, "复制成功");
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OldVersionAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.recylerview_old_ver_list_item_layout, parent, false));
    }

    /**
     * Looks up the three row views once, when the holder is created.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        TextView versionText;
        TextView dateText;
        TextView copyButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            versionText = itemView.findViewById(R.id.ver_info);
            dateText = itemView.findViewById(R.id.ver_date);
            copyButton = itemView.findViewById(R.id.copy_url);
        }
    }

}

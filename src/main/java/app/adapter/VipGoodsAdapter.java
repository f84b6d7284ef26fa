/*
 * Shows a list of VIP goods with one row highlighted as selected, and reports row taps to a
 * listener. The selection is kept both as an index and as the goods object last bound at that
 * index. onBindViewHolder updates that object as a side effect, and getSelectedGoods falls back to
 * the first item when nothing has been recorded yet.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.stx.vitualdk.R;
import com.stx.vitualdk.bean.VIPGoodsBean;
import com.stx.vitualdk.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class VipGoodsAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<VIPGoodsBean> goods;
    private int selectedPosition = 0;
    /**
     * Written only in onBindViewHolder and getSelectedGoods, so it can refer to the old selection
     * until the newly selected row is bound.
     */
    private VIPGoodsBean selectedGoods;
    private OnGoodsClickListener listener;

    public VipGoodsAdapter(Context context) {
        this.context = context;
        this.goods = new ArrayList<>();
    }

    public VIPGoodsBean getSelectedGoods() {
        // Falls back to the first item only when the list is non-empty, nothing has been recorded
        // yet and the index is 0 or less. For example, selectedPosition 2 before any bind returns
        // null.
        if(goods != null && goods.size() > 0 && selectedGoods == null && selectedPosition <= 0){
            selectedGoods = goods.get(0);
        }
        return selectedGoods;
    }

    public void setGoods(List<VIPGoodsBean> goods) {
        // A null argument keeps the current list, but the list is still redrawn.
        if(goods != null){
            this.goods = goods;
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnGoodsClickListener listener){
        this.listener = listener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return goods == null ? 0 : goods.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VipViewHolder viewHolder = (VipViewHolder) holder;
        VIPGoodsBean good = goods.get(position);
        // Each bind compares its position with selectedPosition, which styles the row and records
        // the goods at the selected index as selectedGoods.
        if(selectedPosition == position){
            selectedGoods = good;
            viewHolder.itemLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_t2_border_t2));
            viewHolder.titleView.setTextColor(ContextCompat.getColor(context, R.color.text_color_7));
            viewHolder.priceView.setTextColor(ContextCompat.getColor(context, R.color.text_color_1));
        }else{
            viewHolder.itemLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_white_border_white));
            viewHolder.titleView.setTextColor(ContextCompat.getColor(context, R.color.text_color_8));
            viewHolder.priceView.setTextColor(ContextCompat.getColor(context, R.color.text_color_8));
        }
        // The colours are set before this null check, so a null entry still gets the selected or
        // unselected style but no text and no new handler.
        if(good != null){
            viewHolder.titleView.setText(good.getBiztext());
            viewHolder.remarkView.setText(good.getRemark());
            // The price is formatted by NumberUtils.formatMoney and placed into the RMB_until
            // format string.
            viewHolder.priceView.setText(context.getString(R.string.RMB_until, NumberUtils.formatMoney(good.getMoney())));
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        // Passes the position from this bind, not one read again from the holder.
                        listener.onGoodsClick(good, position);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_view_vip_item_layout, parent, false);
        return new VipViewHolder(view);
    }

    private class VipViewHolder extends RecyclerView.ViewHolder {
        FrameLayout itemLayout;
        TextView titleView;
        TextView remarkView;
        TextView priceView;

        public VipViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.item_layout);
            titleView = itemView.findViewById(R.id.title);
            remarkView = itemView.findViewById(R.id.remark);
            // Strike-through is added to the paint's flags, so anti-aliasing stays on.
            remarkView.getPaint().setFlags(remarkView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            priceView = itemView.findViewById(R.id.price);
        }
    }

    public interface OnGoodsClickListener{
        public void onGoodsClick(VIPGoodsBean good, int position);
    }
}

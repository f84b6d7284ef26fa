/*
 * Shows help questions as an accordion in a RecyclerView, where each item has a title and a
 * content area and at most one item is open at a time. The open item is tracked in
 * expandedPosition, which all holders share. Tapping a title updates that value and asks for the
 * affected rows to be rebound, and bind then shows or hides the content based on it.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.stx.vitualdk.R;
import com.stx.vitualdk.bean.HelpBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助中心适配器
 */
public class HelpAdapter extends RecyclerView.Adapter<HelpAdapter.HelpViewHolder> {

    private Context context;
    /**
     * Adapter position of the open item, or -1 when every item is closed.
     */
    private int expandedPosition = -1;
    private List<HelpBean> helps;

    public HelpAdapter(Context context) {
        this.context = context;
        this.helps = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(HelpViewHolder vh, int pos) {
        vh.bind(pos, helps.get(pos));
    }

    @Override
    public HelpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_view_help_question_item_layout, parent, false);
        return new HelpViewHolder(view);
    }

    /**
     * expandedPosition is not reset here, so after a new list arrives the item at the same
     * position, if there is one, stays open.
     */
    public void setHelps(List<HelpBean> helps) {
        this.helps = helps;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return helps.size();
    }

    class HelpViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView titleText;
        private TextView contentText;
        private ImageView expandImage;

        public HelpViewHolder(View itemView) {
            super(itemView);
            this.titleText = itemView.findViewById(R.id.title);
            this.contentText = itemView.findViewById(R.id.content);
            this.expandImage = itemView.findViewById(R.id.expand_img);
            View v = itemView.findViewById(R.id.title_layout);
            v.setOnClickListener(this);
        }

        void bind(int pos, HelpBean help) {
            this.titleText.setText(help.getTitle().trim());
            this.contentText.setText(help.getContent().trim());
            // Both branches set the content's visibility and the arrow icon, so a recycled holder
            // never keeps another item's open state.
            if (pos == expandedPosition) {
                this.contentText.setVisibility(View.VISIBLE);
                this.expandImage.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_expand));
            } else {
                this.contentText.setVisibility(View.GONE);
                this.expandImage.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_close_expand));
            }
        }

        @Override
        public void onClick(View v) {
            // Tapping the open item closes it. Tapping any other item closes the old one and opens
            // this one; for example, with item 2 open, tapping item 5 rebinds 2 as closed and 5 as
            // open.
            if (expandedPosition == getAdapterPosition()) {
                expandedPosition = -1;
                notifyItemChanged(getAdapterPosition());
            } else {
                int preExpandPos = expandedPosition;
                expandedPosition = getAdapterPosition();
                notifyItemChanged(preExpandPos);
                notifyItemChanged(expandedPosition);
            }
        }
    }
}

/*
 * Renders a vertical list of tutorial entries. Each entry has a title, an optional subtitle with a
 * hanging indent, and a nested two-column grid of images built from its drawable ids. Every bind
 * creates a fresh TutorialImageAdapter for the nested grid. Taps in that grid go to the single
 * OnImageClickListener together with the entry's full id list and the tapped index, so the
 * receiver gets the whole set of images and the one that was picked.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.stx.vitualdk.R;
import com.stx.vitualdk.bean.TutorialItemBean;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("RecyclerView")
public class TutorialAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<TutorialItemBean> tutorials;
    private OnImageClickListener listener;

    public TutorialAdapter(Context context) {
        this.context = context;
        this.tutorials = new ArrayList<>();
    }

    public void setTutorials(List<TutorialItemBean> tutorials) {
        // A null list becomes an empty one so getItemCount works. A non-null list is kept as
        // passed in.
        this.tutorials = null == tutorials ? new ArrayList<>() : tutorials;
        notifyDataSetChanged();
    }

    public void setListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.tutorials.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TutorialViewHolder vh = (TutorialViewHolder) holder;
        TutorialItemBean item = tutorials.get(position);
        // A null entry is skipped without any binding, so its cell keeps whatever an earlier bind
        // put there.
        if (null != item) {
            vh.titleView.setText(item.getTitle());
            String subtitle = item.getSubtitle();
            if (!TextUtils.isEmpty(subtitle)) {
                vh.subtitleLayout.setVisibility(View.VISIBLE);
                // The indent width is the measured width of the numbering prefix in the subtitle's
                // own paint. The first line gets no margin and every wrapped line is indented by
                // that width, so wrapped text lines up after a leading number.
                float dx = vh.subtitleView.getPaint()
                                          .measureText("1、");
                SpannableString spannableString = new SpannableString(subtitle);
                LeadingMarginSpan.Standard span = new LeadingMarginSpan.Standard(0,
                        (int) dx);
                // The span covers the whole string with inclusive flags, so the indent applies to
                // every paragraph in the subtitle.
                spannableString.setSpan(span, 0, spannableString.length(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                vh.subtitleView.setText(spannableString);
            } else {
                vh.subtitleLayout.setVisibility(View.GONE);
            }
            // Image list
            TutorialImageAdapter tutorialImageAdapter = new TutorialImageAdapter(context);
            // The res argument is ignored. The listener gets this entry's whole id list plus the
            // index tapped within the nested grid.
            tutorialImageAdapter.setListener(new TutorialImageAdapter.ImageClickListener() {
                @Override
                public void onImageSelected(int res, int position) {
                    if (null != listener) {
                        listener.onImageClick(item.getDrawableIds(), position);
                    }
                }
            });
            // A new nested adapter on each bind means a recycled row cannot keep the previous
            // entry's images or click handler. setImageIds notifies after attaching, so the grid
            // fills from the new ids.
            vh.imageList.setAdapter(tutorialImageAdapter);
            tutorialImageAdapter.setImageIds(item.getDrawableIds());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TutorialViewHolder(LayoutInflater.from(context)
                                                    .inflate(R.layout.recyclerview_tutorial_item_layout, parent,
                                                            false));
    }

    public interface OnImageClickListener {
        void onImageClick(List<Integer> pics, int position);
    }

    private class TutorialViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        LinearLayout subtitleLayout;
        TextView subtitleView;
        RecyclerView imageList;

        public TutorialViewHolder(@NonNull View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.title);
            this.subtitleLayout = itemView.findViewById(R.id.subtitle_layout);
            this.subtitleView = itemView.findViewById(R.id.subtitle);
            this.imageList = itemView.findViewById(R.id.recycler_view);
            // A two-column vertical grid with vertical scrolling turned off, so drags over the
            // images are left to the outer list.
            GridLayoutManager gridLayout = new GridLayoutManager(context, 2,
                    RecyclerView.VERTICAL,
                    false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            this.imageList.setLayoutManager(gridLayout);
        }
    }
}

/*
 * Fills a RecyclerView with one ImageView per drawable resource id and treats an id of -1 as a
 * blank cell. Taps report the cell's id and position to an ImageClickListener. setImageIds
 * replaces the list and redraws it, and getItemCount reads its size directly.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.stx.vitualdk.R;

import java.util.ArrayList;
import java.util.List;

public class TutorialImageAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<Integer> imageIds;
    private ImageClickListener listener;

    public TutorialImageAdapter(Context context) {
        this.context = context;
        this.imageIds = new ArrayList<>();
    }

    public void setImageIds(List<Integer> imageIds) {
        // The list is stored as given, with no null replacement, and getItemCount calls size() on
        // it.
        this.imageIds = imageIds;
        notifyDataSetChanged();
    }

    public void setListener(ImageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.imageIds.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder imageHolder = (ImageViewHolder) holder;
        // The id is read once per bind and also captured by the click handler below.
        Integer imageId = imageIds.get(position);
        // Compares the unboxed value, so a null entry throws. For -1 the view is cleared, so a
        // recycled cell drops what it showed before.
        if (!(imageId == -1)) {
            imageHolder.imageView.setImageDrawable(
                    ContextCompat.getDrawable(context, imageId));
        } else {
            imageHolder.imageView.setImageDrawable(null);
        }
        // A new click handler is set on every bind, so a recycled cell reports its current id and
        // position. A -1 blank cell is reported too.
        imageHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener) {
                    listener.onImageSelected(imageId, position);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.list_view_tutorial_img_item_layout,
                parent, false));
    }

    /**
     * picId is the resource id of the tapped cell, or -1 for a blank one. position is its index in
     * the list.
     */
    public interface ImageClickListener {
        void onImageSelected(int picId, int position);
    }

    private class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up once when the holder is created and reused on every bind.
            this.imageView = itemView.findViewById(R.id.img);
        }
    }
}

/*
 * Shows a grid of picked images plus, while the list is below maxCount, a trailing add cell.
 * getItemCount and getItemViewType together decide whether the last position is the add cell.
 * onCreateViewHolder inflates a square cell of itemSize pixels, and onBindViewHolder either loads
 * the image with Glide or wires the add button. One shared click listener receives clicks from the
 * image, delete and add views. addImage posts no change notification, unlike removeItem.
 */
package dranonor.travel.driver.module.information.image;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import dranonor.travel.driver.R;
import dranonor.travel.driver.widget.recyclerview.RecyclerAdapter;

public class PostImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_IMAGE = 0;
    /**
     * The value 100 only has to differ from TYPE_IMAGE. onCreateViewHolder tests only for
     * TYPE_ADD, so any other type builds an image cell.
     */
    public static final int TYPE_ADD = 100;
    /**
     * Used as both width and height of every cell, giving square tiles.
     */
    private int itemSize;
    private List<PostImage> images = new ArrayList<>();
    private int maxCount;
    private RecyclerAdapter.OnItemClickListener itemClickListener;

    public PostImageAdapter(int itemSize, int maxCount) {
        this.itemSize = itemSize;
        this.maxCount = maxCount;
    }

    public void setItemClickListener(RecyclerAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = createItemView(viewGroup, i == TYPE_ADD ? R.layout.item_add_moment_image : R.layout.item_post_moment_image);
        if (i == TYPE_ADD) {
            return new AddViewHolder(view);
        }
        return new ImageViewHolder(view);
    }

    /**
     * inflate with the parent and attachToRoot false gives the view layout params from the parent,
     * so getLayoutParams() is non-null and can be resized to itemSize by itemSize.
     */
    private View createItemView(@NonNull ViewGroup viewGroup, @LayoutRes int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(viewType, viewGroup, false);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = itemSize;
        lp.width = itemSize;
        view.setLayoutParams(lp);
        return view;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof ImageViewHolder) {
            ImageViewHolder viewHolder = (ImageViewHolder) holder;
            // getImage returns null only at position images.size(), which is the add cell handled
            // by the other branch, so here the position always indexes a real image.
            Glide.with(viewHolder.itemView.getContext()).load(getImage(i).getUri()).into(viewHolder.image);
            // The same listener is set on the image and the delete button, so it can tell the two
            // apart only from the clicked view.
            viewHolder.image.setOnClickListener(itemClickListener);
            viewHolder.deleteButton.setOnClickListener(itemClickListener);
        } else if (holder instanceof AddViewHolder) {
            AddViewHolder viewHolder = (AddViewHolder) holder;
            viewHolder.addImage.setOnClickListener(itemClickListener);

        }
    }

    // While below the limit, the last slot shows the add button
    @Override
    public int getItemViewType(int position) {
        // At the limit every cell is an image. For example, maxCount 9 with 9 images gives 9 image
        // cells and no add cell.
        if (images.size() == maxCount) {
            return TYPE_IMAGE;
        }
        // Below the limit the count is size + 1, so the last position equals images.size(). For
        // example, 3 images give positions 0–2 as images and position 3 as the add cell.
        if (position == getItemCount() - 1) {
            return TYPE_ADD;
        } else {
            return TYPE_IMAGE;
        }
    }

    @Override
    public int getItemCount() {
        // With no images and a positive maxCount, the count is 1, which is just the add cell.
        if (images.size() < maxCount) {
            return images.size() + 1;
        } else {
            return images.size();
        }
    }

    private PostImage getImage(int position) {
        if (position == images.size()) {
            return null;
        }
        return images.get(position);
    }

    public void addImage(PostImage image) {
        images.add(image);
    }

    public void removeItem(int pos) {
        // pos is an image index. A value outside the list makes List.remove throw
        // IndexOutOfBoundsException before any notification is sent.
        images.remove(pos);
        notifyItemRemoved(pos);
    }

    public List<PostImage> getImages() {
        // Returns the live list itself, so changes made through it reach the adapter without any
        // notify call.
        return images;
    }

    public int size(){
        return images.size();
    }

    public PostImage getImageAt(int pos) {
        // Indexes images only; the add cell has no PostImage behind it.
        return images.get(pos);
    }
}

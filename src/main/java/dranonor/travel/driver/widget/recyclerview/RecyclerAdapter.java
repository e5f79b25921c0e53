/*
 * Keeps items in a private list that only grows through addAll. It uses each position's layout
 * resource as its view type, so onCreateViewHolder can inflate that layout straight from viewType
 * before asking the subclass for a holder. Binding is passed to onBindHolder. The nested click
 * listener maps any clicked view back to its item's adapter position.
 */
package dranonor.travel.driver.widget.recyclerview;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * List adapter whose view type is the item's layout: subclasses name the layout for a position
 * and build and fill the holder for the inflated view.
 */
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The only store of items. Nothing here removes items, so positions only ever grow at the end.
     */
    private final List<T> items = new ArrayList<>();

    public void addAll(Collection<? extends T> data) {
        if (data == null) {
            return;
        }
        // The old size is read before appending, so the inserted range starts at the old end. For
        // example, 5 items plus 3 more gives notifyItemRangeInserted(5, 3).
        int start = items.size();
        items.addAll(data);
        // An empty collection notifies a range of zero items.
        notifyItemRangeInserted(start, data.size());
    }

    public T getItem(int position) {
        // An out-of-range position throws IndexOutOfBoundsException from ArrayList.get.
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions that share a layout also share a view type, so their holders are recycled
        // between each other.
        return getLayoutId(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the layout's params without adding the
        // view. The RecyclerView attaches the view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return onCreateHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindHolder(holder, position);
    }

    /**
     * @param viewType the layout id returned by getLayoutId
     */
    public abstract RecyclerView.ViewHolder onCreateHolder(@NonNull View itemView, int viewType);

    public abstract void onBindHolder(@NonNull RecyclerView.ViewHolder holder, int position);

    @LayoutRes
    public abstract int getLayoutId(int position);

    /**
     * Click listener for views inside items (set with setOnClickListener on an item or one of its
     * children). It reports the clicked view and the adapter position of the item holding it, or
     * -1 when the view is in no item of the list.
     */
    public abstract static class OnItemClickListener implements View.OnClickListener {

        private final RecyclerView recyclerView;

        public OnItemClickListener(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        @Override
        public void onClick(View v) {
            // Walks up from the clicked view to the RecyclerView's direct child that holds it.
            // This lets a button deep inside an item still report the item's position.
            View itemView = recyclerView.findContainingItemView(v);
            // If the view is not inside any item, the position is -1 (NO_POSITION).
            int position = itemView == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(itemView);
            onItemClick(v, position);
        }

        public abstract void onItemClick(View view, int position);
    }
}

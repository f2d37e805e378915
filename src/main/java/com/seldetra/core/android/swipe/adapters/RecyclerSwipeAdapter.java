package com.seldetra.core.android.swipe.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.seldetra.core.android.swipe.SwipeLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * A RecyclerView adapter whose rows are swipe layouts; mItemManger keeps the rows that are shown
 * open, so the adapter can close them all at once.
 */
public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public final ItemManger mItemManger = new ItemManger();

    /** The id of the swipe layout inside the row at this position. */
    public abstract int getSwipeLayoutResourceId(int position);

    @Override
    public void onViewAttachedToWindow(VH holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getBindingAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            SwipeLayout layout = holder.itemView.findViewById(getSwipeLayoutResourceId(position));
            if (layout != null) {
                mItemManger.shownLayouts.add(layout);
            }
        }
    }

    public static class ItemManger {
        private final Set<SwipeLayout> shownLayouts = new HashSet<>();

        public void removeShownLayouts(SwipeLayout layout) {
            shownLayouts.remove(layout);
        }

        public void closeAllItems() {
            for (SwipeLayout layout : shownLayouts) {
                layout.close();
            }
        }
    }
}

// Stand-in for the DiscreteScrollView library's InfiniteScrollAdapter (not served by any
// registry): wraps an adapter so that its items repeat without end in both directions. Positions
// count from a start far from zero; {@link #getRealPosition} maps one back to the wrapped item.
package com.yarolegovich.discretescrollview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class InfiniteScrollAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    private static final int REPEATS = 10_000;

    private final RecyclerView.Adapter<T> wrapped;

    private InfiniteScrollAdapter(RecyclerView.Adapter<T> wrapped) {
        this.wrapped = wrapped;
        wrapped.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public static <T extends RecyclerView.ViewHolder> InfiniteScrollAdapter<T> wrap(RecyclerView.Adapter<T> adapter) {
        return new InfiniteScrollAdapter<>(adapter);
    }

    /** More than one item repeats; a single item or none is shown as it is. */
    private boolean repeats() {
        return wrapped.getItemCount() > 1;
    }

    public int getRealPosition(int position) {
        return repeats() ? position % wrapped.getItemCount() : position;
    }

    /** The position at which scrolling starts: the first item, with room to scroll both ways. */
    public int getStartPosition() {
        return repeats() ? (REPEATS / 2) * wrapped.getItemCount() : 0;
    }

    @Override
    public int getItemCount() {
        return repeats() ? wrapped.getItemCount() * REPEATS : wrapped.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return wrapped.getItemViewType(getRealPosition(position));
    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        wrapped.onBindViewHolder(holder, getRealPosition(position));
    }
}

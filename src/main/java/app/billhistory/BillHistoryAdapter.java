/*
 * Shows a list of purchased ticket entries in a RecyclerView. Each row is inflated through data
 * binding and bound to the entry at its position, and a tap on a row passes that entry to the
 * listener given at construction; ViewHolder only keeps the row's binding so later binds can reach
 * it.
 */
package app.billhistory;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TicketRowBinding;

import app.ticket.IsfahanPurchasedResponse;

import java.util.List;

import listener.ItemClickListener;

public final class BillHistoryAdapter
        extends RecyclerView.Adapter<BillHistoryAdapter.ViewHolder> {

    /**
     * Holds the caller's list itself, not a copy, so changes to it show once the adapter is
     * notified.
     */
    private final List<IsfahanPurchasedResponse> items;
    private final ItemClickListener<IsfahanPurchasedResponse> listener;

    public BillHistoryAdapter(
            List<? extends IsfahanPurchasedResponse> items,
            ItemClickListener<IsfahanPurchasedResponse> listener
    ) {
        this.items = (List<IsfahanPurchasedResponse>) items;
        this.listener = listener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        TicketRowBinding binding = TicketRowBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.getBinding().setIsfahanTicket(items.get(position));
        // The click listener is set again on every bind, so a recycled row reports the entry it
        // now shows.
        holder.getBinding().getRoot()
                .setOnClickListener(v -> listener.onItemClick(items.get(position)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {

        private final TicketRowBinding binding;

        public ViewHolder(TicketRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public TicketRowBinding getBinding() {
            return binding;
        }
    }
}

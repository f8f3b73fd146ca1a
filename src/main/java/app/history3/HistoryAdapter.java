/*
 * Shows transaction history items in a RecyclerView, inflating and binding one of two layouts per
 * item. setItems swaps the whole list and redraws every row. The optional click and long-click
 * listeners are attached to each row as it is bound, so a listener set later reaches only rows
 * bound after that.
 */
package app.history3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CardDetailBinding;
import app.databinding.ServiceCardBinding;
import app.transaction.TransactionType2;
import app.transaction.history.TransactionHistoryItem;

import com.gallaren.eskeef.R;

import java.util.List;

import listener.ItemClickListener;

/**
 * Two row kinds: type 1 for PELROREX_TRANSFER_WALLET transactions and type 0 for all others. Items
 * stay null until setItems is called.
 */
public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<TransactionHistoryItem> items;
    private ItemClickListener<TransactionHistoryItem> itemClickListener = null;
    private ItemClickListener<TransactionHistoryItem> itemLongClickListener = null;

    /**
     * Reads the item at the position captured when the row was bound.
     */
    private void onItemClick(int position, View view) {
        itemClickListener.onItemClick(items.get(position));
    }

    /**
     * Returning false tells the view that the long press was not consumed.
     */
    private boolean onItemLongClick(int position, View view) {
        itemLongClickListener.onItemClick(items.get(position));
        return false;
    }

    /**
     * Replacing the list with null is allowed: getItemCount then reports 0, so no row is bound.
     */
    public void setItems(List<TransactionHistoryItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener<TransactionHistoryItem> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(ItemClickListener<TransactionHistoryItem> itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder and onBindViewHolder both switch on these two values, so a new row
        // kind needs matching changes in all three methods.
        return items.get(position).getTransactionType() == TransactionType2.PELROREX_TRANSFER_WALLET ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder made the holder from the same type value.
        if (getItemViewType(position) == 1) {
            ((PelrorexTransferViewHolder) holder).binding.setServiceState(items.get(position));
        } else {
            ((HistoryViewHolder) holder).binding.setCardModel(items.get(position));
        }


        // Each bind sets a fresh lambda, so a recycled holder reports its new position instead of
        // the previous one.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener((view) -> {
                onItemClick(position, view);
            });
        }

        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener((view) -> {
                return onItemLongClick(position, view);
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Type 1 uses ServiceCardBinding; every other value falls back to CardDetailBinding with
        // row_item_history.
        if (viewType == 1) {
            ServiceCardBinding binding = DataBindingUtil.inflate(inflater, R.layout.row_item_history_pelrorex_wallet_transfer, parent, false);
            return new PelrorexTransferViewHolder(binding);
        } else {
            return new HistoryViewHolder(DataBindingUtil.inflate(inflater, R.layout.row_item_history, parent, false));
        }
    }

    static class PelrorexTransferViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        ServiceCardBinding binding;

        PelrorexTransferViewHolder(ServiceCardBinding binding) {
            super(binding.getRoot());
            this.rootView = binding.getRoot();
            this.binding = binding;
        }
    }

    static class HistoryViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        CardDetailBinding binding;

        HistoryViewHolder(CardDetailBinding binding) {
            super(binding.getRoot());
            this.rootView = binding.getRoot();
            this.binding = binding;
        }
    }
}

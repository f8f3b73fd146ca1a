/*
 * Lists transaction history items in a RecyclerView, sorted once by their natural order when the
 * adapter is built. Each row's layout follows the transaction type: PELROREX_TRANSFER_WALLET items
 * get view type 1 and their own layout, and all others get type 0 and the default row layout.
 * Binding makes the row's regularLayout visible and, while a listener is set, routes taps on it to
 * the ItemClickListener with that row's item.
 */
package com.gallaren.sekeh.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;

import java.util.Collections;
import java.util.List;

import listener.ItemClickListener;

import app.transaction.history.TransactionHistoryItem;
import app.transaction.TransactionType2;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {

    private List<TransactionHistoryItem> items;
    private ItemClickListener<TransactionHistoryItem> listener = null;

    public HistoryAdapter(List<TransactionHistoryItem> historyItems) {
        // Sorting happens in place on the caller's list, which the adapter then keeps by
        // reference; TransactionHistoryItem's compareTo decides the order.
        Collections.sort(historyItems);

        items = historyItems;

    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {

        TransactionHistoryItem item = items.get(position);

        // Holders are reused across rows, so visibility is set again on every bind.
        holder.regularLayout.setVisibility(View.VISIBLE);


        item.getStatus();

        // The click handler is attached only while a listener is set; a listener set later reaches
        // rows as they are bound again.
        if (listener != null)
            holder.regularLayout.setOnClickListener((v) -> selectItem(item, v));
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;

        // Any view type other than 1 falls back to the regular row layout.
        if (viewType != 1) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_history, parent, false);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_history_pelrorex_wallet_transfer, parent, false);
        }

        return new HistoryViewHolder(v);
    }

    public void setListener(ItemClickListener<TransactionHistoryItem> listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The value 1 returned here is the view type onCreateViewHolder checks to pick the
        // wallet-transfer layout.
        if (items.get(position).getTransactionType() == TransactionType2.PELROREX_TRANSFER_WALLET)
            return 1;
        return 0;
    }

    private void selectItem(TransactionHistoryItem item, View v) {
        listener.onItemClick(item);
    }

    /**
     * Both row layouts are searched with the same ids, and every bind uses regularLayout, so each
     * layout must define that id.
     */
    class HistoryViewHolder extends RecyclerView.ViewHolder {

        View regularLayout;
        TextView titleView;
        TextView timeView;
        TextView checkView;
        TextView amountView;

        ImageView successIcon;
        ImageView detailIcon;

        HistoryViewHolder(View v) {
            super(v);

            regularLayout = v.findViewById(R.id.regularLayout);
            detailIcon = v.findViewById(R.id.imageViewShowDetail);
            successIcon = v.findViewById(R.id.imageViewSuccess);
            titleView = v.findViewById(R.id.textViewTitle);
            timeView = v.findViewById(R.id.textViewTime);
            checkView = v.findViewById(R.id.check_tran);
            amountView = v.findViewById(R.id.textViewAmount);
        }

    }
}

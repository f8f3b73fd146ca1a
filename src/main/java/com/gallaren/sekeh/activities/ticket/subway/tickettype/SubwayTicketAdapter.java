/*
 * Shows subway ticket types in a RecyclerView, one data-bound summary row per item, and reports a
 * tapped row's item to an optional listener. The items list and the activity used for inflation
 * come from DelegatingAdapter. Each bind stores the item in the row's binding and attaches a new
 * click listener that captures that item.
 */
package com.gallaren.sekeh.activities.ticket.subway.tickettype;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SummaryItemBinding;
import app.subway.SubwayTicketType;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.adapter.DelegatingAdapter;

import listener.ItemClickListener;

class SubwayTicketAdapter extends DelegatingAdapter<SubwayTicketType> {
    private ItemClickListener<SubwayTicketType> itemClickListener;

    public SubwayTicketAdapter(Activity activity) {
        super(activity);
    }

    private void onItemClicked(SubwayTicketType item, View view) {
        // Without a listener, taps are ignored.
        if (itemClickListener != null)
            itemClickListener.onItemClick(item);
    }

    /**
     * Returns this so that setup calls can be chained.
     */
    public SubwayTicketAdapter setItemClickListener(ItemClickListener<SubwayTicketType> itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SummaryItemBinding binding =
                DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.item_subway_ticket_type, parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        SubwayTicketType item = items.get(position);
        ((ItemViewHolder) h).binding.setItem(item);
        // The listener is replaced on every bind, so a recycled row reports the item it now shows,
        // not the one it showed before.
        h.itemView.setOnClickListener((view -> onItemClicked(item, view)));
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        private SummaryItemBinding binding;

        ItemViewHolder(SummaryItemBinding binding) {

            // The root of the binding becomes the holder's itemView, and the binding is kept so
            // that later binds can set a new item.
            super(binding.getRoot());
            this.binding = binding;

        }
    }
}

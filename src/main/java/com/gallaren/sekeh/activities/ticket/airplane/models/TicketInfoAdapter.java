/*
 * Shows a list of PassengerTicket items in a RecyclerView, with one data-bound row_ticket_info row
 * per ticket. Each bind hands the ticket to the row binding and wires the row's btnRefund button
 * to report that ticket through the ItemClickListener. The list is held by reference, so changes
 * to it appear only after the adapter is notified.
 */
package com.gallaren.sekeh.activities.ticket.airplane.models;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AirplaneTicketBinding2;

import com.gallaren.eskeef.R;

import listener.ItemClickListener;

import java.util.List;

public class TicketInfoAdapter extends RecyclerView.Adapter<TicketInfoAdapter.TicketViewHolder> {

    private ItemClickListener refundListener;
    private List<PassengerTicket> tickets;

    public TicketInfoAdapter(List<PassengerTicket> tickets, ItemClickListener refundListener) {
        this.tickets = tickets;
        this.refundListener = refundListener;
    }

    /**
     * Reads the ticket at the position captured when the row was last bound and passes it to the
     * listener.
     */
    private void onRefundClicked(int position, View view) {
        refundListener.onItemClick(this.tickets.get(position));
    }

    @Override
    public void onBindViewHolder(TicketViewHolder ticketViewHolder, int position) {
        ticketViewHolder.binding.setAirplaneModel(this.tickets.get(position));
        // The click listener is replaced on every bind, so a recycled row reports its current
        // ticket and not the one it showed first.
        ticketViewHolder.binding.getRoot().findViewById(R.id.btnRefund).setOnClickListener((v) -> onRefundClicked(position, v));
    }

    @Override
    public TicketViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // The int argument is RecyclerView's view type; with a single row layout it is not used.
        return new TicketViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_ticket_info, parent, false));
    }

    @Override
    public int getItemCount() {
        return this.tickets.size();
    }

    /**
     * Keeps the row's binding so onBindViewHolder can set its model and find the refund button
     * without inflating again.
     */
    class TicketViewHolder extends RecyclerView.ViewHolder {
        AirplaneTicketBinding2 binding;

        public TicketViewHolder(AirplaneTicketBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


}

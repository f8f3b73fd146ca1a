/*
 * Screen contract for the tickets activity. It adds ticket listing, the refund confirmation dialog
 * and URL opening to the shared loading, error, title and message views.
 */
package com.gallaren.sekeh.activities.ticket.airplane.tickets;

import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.TitleView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.car.toll.freeway.plaque.TollCallback;

import java.util.List;

import listener.ItemClickListener;

public interface TicketView extends LoadingView, ErrorView, TitleView, MessageView {
    /**
     * The listener receives the clicked ticket.
     */
    void showTickets(List tickets, ItemClickListener listener);

    void showRefundDialog(Integer amount, TollCallback callback);

    void openUrl(String url);
}

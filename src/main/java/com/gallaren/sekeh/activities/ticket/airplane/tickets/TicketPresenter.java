/*
 * Declares the single action the activity asks of its presenter: printing the tickets.
 */
package com.gallaren.sekeh.activities.ticket.airplane.tickets;

public interface TicketPresenter {
    void print();
}

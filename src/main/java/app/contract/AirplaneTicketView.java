package app.contract;

import android.content.Intent;

import com.gallaren.sekeh.activities.ticket.airplane.models.Passenger2;

import java.util.List;

/**
 * View contract for listing passenger tickets, with progress, empty state, message ids and
 * forwarded activity results.
 */
public interface AirplaneTicketView {
    void showProgress();

    void hideProgress();

    void showTickets(List<Passenger2> tickets);

    void showEmptyState();

    void showMessage(int message);

    void handleActivityResult(int request, Intent data);
}

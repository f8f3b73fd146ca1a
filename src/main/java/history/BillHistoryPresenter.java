package history;

import app.subway.SubwayTicketType;

/**
 * Lifecycle contract: start begins work, onStop ends it, and onItemSelected receives the chosen
 * ticket type.
 */
public interface BillHistoryPresenter {
    void start();

    void onItemSelected(SubwayTicketType ticketType);

    void onStop();
}

package history;

import app.subway.SubwayTicketType;

/**
 * Presenter contract: start sets up the view, loadTicketTypes fetches the ticket types, and
 * onItemSelected receives the chosen ticket type.
 */
public interface BillHistoryPresenter {
    void start();

    void onItemSelected(SubwayTicketType ticketType);

    void loadTicketTypes();
}

package ticket.bus;

import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.bill.history.TitleView;

import java.util.List;

/**
 * Bus seat selection screen, with separate outlets for the origin terminal, toasts, company,
 * departure date and destination terminal.
 */
public interface BusTicketView extends TitleView, Navigator, MessageView {

    /**
     * The seat map is passed as a raw List; maxColumn and maxRow are handed through as given.
     */
    void showSeatMap(List seatMap, int maxColumn, int maxRow);

    void showOriginTerminal(String terminal);

    void showToast(String message);

    void showCompany(String company);

    void showDepartureDate(String date);

    void showDestinationTerminal(String terminal);
}

package ticket.bus;

import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.bill.history.TitleView;

import java.util.List;

/**
 * Bus ticket screen, with separate outlets for the empty state, toasts, ticket errors, payment
 * errors and info.
 */
public interface BusTicketView extends TitleView, Navigator, MessageView {

    /**
     * The seat map is passed as a raw List; nfw and nfs are handed through as given.
     */
    void showSeatMap(List seatMap, int nfw, int nfs);

    void showEmptyState(String message);

    void showToast(String message);

    void showTicketError(String message);

    void showPaymentError(String message);

    void showInfoMessage(String message);
}

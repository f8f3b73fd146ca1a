package app.bill.callbacks;

import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.bill.history.TitleView;

import java.util.List;

/**
 * View contract for the bus seat screen. It combines the title, loading, message, error and
 * navigation roles in one interface.
 */
public interface BillHistoryListener
        extends TitleView, LoadingView, MessageView,
        ErrorView, Navigator {
    void showSelectedSeatCount(String message);

    /**
     * Delivers the seat map together with its column and row counts.
     */
    void showSeatMap(List seats, int maxColumn,
                     int maxRow);
}

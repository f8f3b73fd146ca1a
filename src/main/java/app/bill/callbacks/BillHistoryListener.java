package app.bill.callbacks;

import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.bill.history.TitleView;

import java.util.List;

/**
 * View contract for the bill history screen. It combines the title, loading, message, error and
 * navigation roles in one interface.
 */
public interface BillHistoryListener
        extends TitleView, LoadingView, MessageView,
        ErrorView, Navigator {
    void showMessage(String message);

    /**
     * Delivers one page of history items together with the overall total size and the page count.
     */
    void showHistoryPage(List historyModels, int totalSize,
                         int pageCount);
}

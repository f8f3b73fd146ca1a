/*
 * Screen contract that CardSelectPresenter talks to. It joins the title, loading, error, message,
 * navigation and bottom-sheet roles, and adds two calls: one shows a picked card's masked number,
 * one shows a plain message.
 */
package cardselect;

import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.bill.history.BottomSheetHost;
import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.TitleView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;

public interface BillHistoryView extends TitleView, LoadingView, ErrorView, MessageView, Navigator, BottomSheetHost {

    void showMaskedPan(String maskedPan);

    void showMessage(String message);

}

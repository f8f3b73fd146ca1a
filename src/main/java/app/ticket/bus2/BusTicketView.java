/*
 * Bus ticket screen contract that adds bottom-sheet display, a notice message and hiding progress
 * to the loading, error, item list, message and title roles.
 */
package app.ticket.bus2;

import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.ItemListView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.TitleView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public interface BusTicketView extends LoadingView, ErrorView, ItemListView, MessageView, TitleView {

    void showBottomSheet(BottomSheetDialogFragment sheet);

    void showNotice(String message);

    void hideProgress();
}

/*
 * Methods the presenter uses to show the ticket list, a ticket PDF, bottom sheets, waits and
 * errors, and to clear the refund state.
 */
package busticket;

import com.gallaren.sekeh.model.ExceptionModel;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import java.util.List;

/**
 * The bus ticket screen, as its presenter drives it.
 */
public interface BusTicketView {
    void openTicketPdf(String address);

    void clearRefundStatus();

    void setTitle(String title);

    void showError(ExceptionModel exceptionModel, Runnable cancel);

    void showWait();

    /**
     * The presenter builds the bottom sheet itself and hands it to the view to show.
     */
    void showBottomSheet(BottomSheetDialogFragment bottomSheetDialogFragment);

    void dismissWait();

    void showItems(List items);
}

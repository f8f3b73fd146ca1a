package app.cheque;

import com.gallaren.sekeh.activities.bill.history.BottomSheetHost;
import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.bill.history.TitleView;

/**
 * Combined view contract for the cheque screen.
 *
 * <p>The interface glues together the functionality used by the presenter
 * (navigation, messaging, loading) and the hooks that fill the card fields.</p>
 */
public interface ChequeScreen extends
        TitleView,
        LoadingView,
        Navigator,
        MessageView,
        ErrorView,
        BottomSheetHost {

    /**
     * Fills the card number field, e.g. from a scanned QR code.
     *
     * @param cardNumber the card number to show
     */
    void setCardNumber(String cardNumber);

    /**
     * Shows the masked card number of the selected card.
     *
     * @param maskedPan the masked card number
     */
    void setMaskedPan(String maskedPan);
}

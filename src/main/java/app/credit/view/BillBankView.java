package app.credit.view;

import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.ItemListView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.bill.history.TitleView;
import com.gallaren.sekeh.model.application.bank.BankModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;

/**
 * Combines the shared message, error, title, list, navigation and loading contracts with
 * bank-specific calls. List items are BankModel, and showBankName here takes a single name rather
 * than the code and logo pair.
 */
public interface BillBankView extends MessageView, ErrorView, TitleView, ItemListView<BankModel>, Navigator, LoadingView {

    /**
     * @return card number of credit card
     */
    String getCardNumber();

    /**
     * @param bankName bank code name
     */
    void showBankName(String bankName);

    /**
     * @param message message for show
     */
    void showMessage(String message);

    /**
     * @param actionTitle       action text
     * @param message           message
     * @param clickRunnable     click action
     * @param snackMessageType  message style
     */
    void showActionSnack(String actionTitle, String message, final Runnable clickRunnable, SnackMessageType snackMessageType);

    /**
     * show warning message
     * @param message message for show
     */
    void showWarning(String message);
}

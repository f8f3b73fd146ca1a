/*
 * Extends six view interfaces and adds what the transfer presenter calls directly: showing banks
 * and a newly added card, setting source and destination fields, giving a Context and the entered
 * source number, and telling whether cards are already loaded.
 */
package card.transfer;

import android.content.Context;

import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.ItemListView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.bill.history.TitleView;
import com.gallaren.sekeh.model.application.bank.BankResponse;

import app.zaltano.PaymentAddressResponse;

public interface CardTransferView extends
        MessageView,
        ErrorView,
        TitleView,
        ItemListView,
        Navigator,
        LoadingView {
    void showBanks(BankResponse banks);

    void showAddedCard(PaymentAddressResponse response);

    Context getContext();

    void setSourceCard(String cardNumber);

    void setCardNumber(String digits);

    void setDestinationCard(String cardNumber);

    String getSourceCardNumber();

    boolean isCardsLoaded();

    void showCardList();
}

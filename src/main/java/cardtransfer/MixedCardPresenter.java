package cardtransfer;

import com.gallaren.sekeh.model.generals.CardModel;

/**
 * What the mixed (Shaparak) card transfer screen asks of its presenter: pick the source or
 * destination card, scan a card, open the contacts, take a picked card or favorite, and pay.
 */
public interface MixedCardPresenter {
    void showWait2();

    void showDetails(String sourceCardNumber, String destCardNumber, Long amount, String description);

    void selectDestinationCard();

    void selectSourceCard();

    void onTextChanged(String text);

    void scanCard();

    void showError3(String errorMessage);

    void setMobileNumber(String mobileNumber);

    void setBankName(String bankName, String bankId);

    void showCard(CardModel card);
}

package app.credit.view;

import com.gallaren.sekeh.model.generals.CardModel;

/**
 * Standalone view contract. Unlike the other views here, it extends no shared loading, message or
 * error interface, so it declares its own wait and error methods for the credit card form.
 */
public interface CreditCardView {
    /**
     * show loading
     */
    void showWait2();

    /**
     * hide loading
     */
    void dismissWait2();

    /**
     * error in field
     *
     * @param error message field error
     */
    void showError3(String error);

    /**
     * @param code     bank code
     * @param logoPath image bank logo
     */
    void showBankName(String code, String logoPath);

    /**
     * @param creditCardModel data from card
     */
    void showCard(CardModel creditCardModel);

    /**
     * @param requestId     the request id of validation
     * @param nationalCode  national code of user
     * @param transactionId transaction id of payment
     * @param expiredDate   the date of card expire
     */
    void showDetails(String requestId, String nationalCode, Long transactionId, String expiredDate);

    /**
     * clear input values form forms
     */
    void clearInput();

    /**
     * set mobile for show
     *
     * @param mobileNumber the mobile number is user
     */
    void setMobileNumber(String mobileNumber);

    /**
     * set title for activity
     *
     * @param title title for view
     */
    void showTitle(String title);

    void hideKeyboard();
}

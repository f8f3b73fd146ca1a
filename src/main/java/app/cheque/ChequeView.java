package app.cheque;

import android.content.Intent;

/**
 * Contract for the cheque screen's presenter.
 *
 * <p>Defines the actions the screen delegates, including handling activity
 * results, card selection and form submission.</p>
 */
public interface ChequeView {
    /**
     * Handles the outcome of an external activity (card picker or QR scan).
     *
     * @param requestCode the code originally passed when launching the activity
     * @param data        result data
     */
    void onActivityResult(int requestCode, Intent data);

    /**
     * Opens the in-app card chooser so the user can select their source card.
     */
    void openCardPicker();

    /**
     * Validates the provided form fields and initiates a cheque lookup request.
     *
     * @param cardNumber  user-supplied card number
     * @param chequeId    16-digit cheque identifier
     * @param nationalCode drawer's national code
     * @param securityKey security key used for the cheque requests
     */
    void submitCheque(String cardNumber, String chequeId, String nationalCode, String securityKey);
}

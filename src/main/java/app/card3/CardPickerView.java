/*
 * Declares the card-picking actions: reading activity results, opening saved cards, validating
 * inputs.
 */
package app.card3;

import android.content.Intent;

public interface CardPickerView {
    void handleActivityResult(int requestCode, Intent data);

    void openBestCards();

    void validateCardInput(String cardPan, String chequeNumber, String securityCode);
}

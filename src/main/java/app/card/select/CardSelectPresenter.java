/*
 * Presenter contract for choosing a card, running a cheque inquiry and handling returned activity
 * results.
 */
package app.card.select;

import android.content.Intent;

public interface CardSelectPresenter {

    void openBestCards();

    void inquireQuavodex(String cardNumber, String chequeSerial, String passwordEncrypted);

    void handleActivityResult(int requestCode, Intent data);
}

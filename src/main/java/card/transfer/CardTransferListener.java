/*
 * Declares the actions a card transfer screen can trigger: loading, refreshing and adding cards,
 * picking source and destination cards, contacts or favourites, asking for camera and contacts
 * permissions, opening card pickers and submitting a transfer.
 */
package card.transfer;

import android.app.Activity;

import com.gallaren.sekeh.model.generals.CardModel;

public interface CardTransferListener {
    void loadCards(String publicKey, String cardNumber);

    void refreshCards(boolean force, String cardNumber);

    void addCard(String cardNumber);

    void onSourceCardSelected(CardModel card);

    void onDestinationCardSelected(CardModel card);

    void requestCameraPermission(Activity activity);

    void onContactPicked(String number);

    void requestContactsPermission(Activity activity);

    void openBestCardsForSource(int requestCode);

    void onFavoriteSelected(String rawCard);

    void onCardNumberChanged(String cardNumber, String source);

    void submitTransfer(String source, String destination, long amount, String description);

    void openBestCardsForDestination(int requestCode);
}

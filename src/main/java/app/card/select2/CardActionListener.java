/*
 * Callback contract for a card screen's chosen actions and for card data once it is ready.
 */
package app.card.select2;

import com.gallaren.sekeh.model.generals.CardModel;

public interface CardActionListener {
    void onCardActionSelected(CardModel card, int action);

    void onActionSelected(int action);

    void onCardDataReady(String cardData, String cardPan, String ccv);
}

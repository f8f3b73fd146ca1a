/*
 * Callbacks for card events; only selection passes data, the chosen card.
 */
package app.card;

import com.gallaren.sekeh.model.generals.CardModel;

public interface CardActionListener {

    void onCardSelected(CardModel card);

    void onCardDeleted();

    void onCardAdded();

    void onCardRefresh();
}

/*
 * Generic card-list operations: open a new-card screen, load, filter and select a card.
 */
package app.card.select2;

public interface CardListContract<T> {
    void openNewCardScreen();

    void loadCards(boolean forceRefresh, String titleFilter);

    void filterCards(String titleFilter);

    void selectCard(T card, boolean fromExternalSource);
}

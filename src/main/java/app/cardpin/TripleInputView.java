/*
 * Extends BalancePresenter with one callback showing details, amount and type strings.
 */
package app.cardpin;

import app.card.balance.BalancePresenter;

public interface TripleInputView extends BalancePresenter {

    void showDetails(String details, String amount, String type);


}

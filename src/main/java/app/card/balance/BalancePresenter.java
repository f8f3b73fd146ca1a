/*
 * Lists the actions a balance screen forwards to its presenter: picking a card, handling picker
 * results, submitting the request, and choosing an expiry date.
 */
package app.card.balance;

import android.content.Intent;

public interface BalancePresenter {
    void onActivityResult(int requestCode, Intent data);

    void openCardPicker();

    void submitBalanceRequest();

    void requestStatement();
}

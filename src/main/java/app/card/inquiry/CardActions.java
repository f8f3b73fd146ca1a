/*
 * Screen actions the IBAN presenter handles: activity results, the add-IBAN dialog, delete
 * confirmation and starting card selection.
 */
package app.card.inquiry;

import android.content.Intent;

import com.gallaren.sekeh.model.generals.CardModel;

public interface CardActions {

    void onActivityResult(int requestCode, Intent data);

    void showIbanDialog(CardModel card);

    void confirmDeleteCard(String iban, CardModel card);

    void startCardSelection();
}

/*
 * Lets the card-edit sheet and its presenter edit a most-used entry by wrapping it in a temporary
 * CardModel. The constructor builds that card from the entry's value and title. It swaps in a
 * callback that copies the edited title back into the entry and passes the entry on, then hides
 * the card-specific section. Only the title is saved.
 */
package com.gallaren.sekeh.dialogs.card;

import app.bill.view.BillHistoryView;
import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.utils.FormatUtils;

import listener.ItemClickListener;

public class MostUsedCardEditPresenter extends CardEditPresenter {


    MostUsedCardEditPresenter(BillHistoryView view, MostUsedModel item, ItemClickListener<MostUsedModel> callback) {
        super(view, new CardModel.Builder()
                .setPan(item.value)
                .setMaskedPan(FormatUtils.insertDashEvery5(item.value).toString()).setTitle(item.title).build(), cardModel -> {
            // This lambda is what becomes the parent's callback field. Confirming therefore
            // reaches updateMostUsed instead of the caller's listener directly.
            updateMostUsed(item, callback, cardModel);
        });
        // Runs after the parent's constructor has filled the view, so this reset of the layout
        // overrides the background set there.
        view.hideProgress();
    }

    private static void updateMostUsed(MostUsedModel item, ItemClickListener callback, CardModel cardModel) {
        // Only the title moves from the temporary card back to the original entry.
        item.setTitle(cardModel.getTitle());
        callback.onItemClick(item);
    }

    @Override
    public void showConfirmation(String title, String exDate, boolean isDefaultCard) {
        // No expiry check here, and the default flag and date from the sheet are dropped. The card
        // goes to the wrapping lambda set in the constructor.
        card.setTitle(title);
        callback.onItemClick(card);
    }
}

/*
 * Drives a card-picking screen: the constructor sets the title and at once loads cards filtered by
 * the view's current card title. Cards come from CardRepository, by type when a card filter was
 * given and otherwise from the general list. Results are narrowed to cards whose title or masked
 * PAN contains the filter text. Selecting a card either returns it to the caller as JSON or opens
 * per-card options whose actions call back into the repository. CardVerifyCallback and
 * CardSyncCallback then report back through the view.
 */
package app.card.select2;

import android.os.Bundle;
import android.view.View;

import com.gallaren.sekeh.activities.NewCardActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.utils.CollectionUtils;
import com.google.gson.Gson;

import java.util.List;

import app.callback3.ApiCallback;
import app.card2.CardRepository;

public class CardSelectPresenter implements CardListContract<CardModel> {

    private final CardSelectView view;
    /**
     * When non-null, cards are loaded by this type and the forceRefresh flag passed to loadCards
     * has no effect.
     */
    private final String cardFilter;


    public CardSelectPresenter(CardSelectView view, String cardFilter) {
        this.view = view;
        this.cardFilter = cardFilter;
        view.setTitle("انتخاب کارت");
        loadCards(false, view.getCardTitle());
    }

    /**
     * Package-level access to the view for the callback classes, which hold only the presenter.
     */
    static CardSelectView getView(CardSelectPresenter presenter) {
        return presenter.view;
    }


    @Override
    public void loadCards(boolean forceRefresh, String titleFilter) {
        // One callback serves both repository paths below, so wait, error and filtering behave the
        // same whichever source is used.
        ApiCallback<List<CardModel>> callback = new ApiCallback<List<CardModel>>() {
            @Override
            public void onSuccess(List<CardModel> data) {
                view.dismissWait();
                // A card is kept if either test matches; with filter "12", a card whose masked PAN
                // contains "12" is shown even when its title does not.
                view.showCards(CollectionUtils.filter(data,
                        card -> card.getTitle().toLowerCase().contains(titleFilter)
                                || card.getMaskedPan().contains(titleFilter)));
            }

            @Override
            public void onFailed(ExceptionModel error, Object... args) {
                view.dismissWait();
                // The retry action re-runs loadCards with the same forceRefresh and filter values.
                view.showError(error, () -> loadCards(forceRefresh, titleFilter));
            }

            @Override
            public void onStart() {
                view.showWait();
            }
        };

        if (cardFilter != null) {
            CardRepository.loadCardsByType(cardFilter, callback);
        } else {
            CardRepository.loadCards(forceRefresh, callback);
        }
    }

    @Override
    public void filterCards(String titleFilter) {
        // Always uses the general list without a forced refresh, even when cardFilter is set, and
        // matches on getNormalTitle rather than getTitle; no wait indicator is shown.
        CardRepository.loadCards(false, new ApiCallback<List<CardModel>>() {
            @Override
            public void onSuccess(List<CardModel> data) {
                view.showFilteredCards(CollectionUtils.filter(data,
                        card -> card.getNormalTitle().toLowerCase().contains(titleFilter)
                                || card.getMaskedPan().contains(titleFilter)));
            }

            @Override
            public void onFailed(ExceptionModel error, Object... args) {
                // filter fails silently
            }

            @Override
            public void onStart() {
                // no progress indicator for filtering
            }
        });
    }

    @Override
    public void openNewCardScreen() {
        // 1202 is the request code for the new card screen
        view.navigateTo(NewCardActivity.class, 1202, null);
    }

    @Override
    public void selectCard(CardModel card, boolean fromExternalSource) {
        // An external caller gets the whole card serialized by Gson under the "card" key, and no
        // options are shown.
        if (fromExternalSource) {
            Bundle bundle = new Bundle();
            bundle.putString("card", new Gson().toJson(card));
            view.returnWithBundle(bundle);
        } else {
            // The verify click handler and the delete item handler are wired to the private
            // methods below.
            view.showCardOptions(card,
                    view1 -> verifyCard(card, view1),
                    selected -> deleteCard(selected));
        }
    }

    private void verifyCard(CardModel card, View view) {
        CardRepository.removeCard(card, new CardVerifyCallback(this, card));
    }

    private void deleteCard(CardModel card) {
        CardRepository.updateCard(card, new CardSyncCallback(this));
    }
}

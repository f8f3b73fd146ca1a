/*
 * Loads the stored most-used destination cards for a MostUsedView and handles selecting,
 * filtering, deleting and editing them. Loads and filters go through MostUsedRepository with the
 * CARD type, and the results are filtered by a text query before they reach the view. Delete and
 * update run through RemoveFavoriteCallback and ReloadCallback, which reach the view through
 * getView. Full loads show and dismiss the wait indicator, while filter calls run silently.
 */
package com.gallaren.sekeh.activities.card.card;

import android.os.Bundle;
import android.view.View;

import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.CollectionUtils;
import com.google.gson.Gson;

import java.util.List;

import app.callback3.ApiCallback;
import app.card.select2.CardListContract;
import app.card.select2.MostUsedView;
import app.mostused.MostUsedRepository;

public class MostUsedCardPresenter implements CardListContract<MostUsedModel> {
    private final MostUsedView view;
    private final AppStorage dataSource;

    /**
     * Starts a load at once with the view's current title, so the view must already be able to
     * answer getMostUsedTitle and show results when this runs.
     */
    MostUsedCardPresenter(MostUsedView view, AppStorage storage, int codeDestinationCard) {
        super();

        this.view = view;
        this.dataSource = storage;
        loadCards(false, view.getMostUsedTitle());

        // Example: code 1 disables the most-used button, 2 enables it and calls clearMostUsed, and
        // 3 only enables it; any other value, such as the activity's -1 default, changes nothing.
        switch (codeDestinationCard){
            case 1:
                view.setMostUsedVisible(false);
                break;
            case 2:
                view.setMostUsedVisible(true);
                view.clearMostUsed();
                break;
            case 3:
                view.setMostUsedVisible(true);
                break;
        }
    }

    /**
     * Package-level access to the private view, used by the two callback classes.
     */
    static MostUsedView getView(MostUsedCardPresenter presenter) {
        return presenter.view;
    }

    @Override
    public void loadCards(boolean fromApi, String query) {
        MostUsedRepository.loadMostUsed(dataSource, new ApiCallback<List<MostUsedModel>>() {

            @Override
            public void onStart() {
                view.showWait();
            }

            @Override
            public void onSuccess(List<MostUsedModel> data) {
                view.dismissWait();
                // An item is kept if its lowercased title or its value contains the query; the
                // query itself is not lowercased.
                view.showMostUsedList(CollectionUtils.filter(data, most -> most.getTitle().toLowerCase().contains(query) || most.getValue().contains(query)));
            }

            @Override
            public void onFailed(ExceptionModel exceptionModel, Object... params) {
                view.dismissWait();
                // The retry action repeats this same load with the same arguments.
                view.showError(exceptionModel, () -> MostUsedCardPresenter.this.loadCards(fromApi, query));
            }

        }, MostUsedType.CARD);
    }

    @Override
    public void filterCards(String query) {
        MostUsedRepository.loadMostUsed(dataSource, new ApiCallback<List<MostUsedModel>>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(List<MostUsedModel> data) {
                // Matches on getNormalTitle where loadCards uses getTitle; start and failure are
                // ignored, so filtering shows no wait indicator and no error.
                view.showMostUsed(CollectionUtils.filter(data, most -> most.getNormalTitle().toLowerCase().contains(query) || most.getValue().contains(query)));
            }

            @Override
            public void onFailed(ExceptionModel exceptionModel, Object... params) {
            }

        }, MostUsedType.CARD);
    }

    @Override
    public void openNewCardScreen() {
    }

    private void deleteCard(MostUsedModel card, View i) {
        MostUsedRepository.create(dataSource).removeMostUsed(card, new RemoveFavoriteCallback(this, card));
    }

    private void updateCard(MostUsedModel card, MostUsedModel copy) {
        MostUsedRepository.updateMostUsed(card, new ReloadCallback(this), dataSource);
    }

    @Override
    public void selectCard(MostUsedModel mostUsedCard, boolean selectMode) {
        // In select mode the item is serialized to JSON under the "card" key and handed back,
        // which finishes the activity; otherwise the delete and edit menu is shown.
        if (selectMode) {
            Bundle bundle = new Bundle();
            bundle.putString("card", new Gson().toJson(mostUsedCard));
            view.returnWithBundle(bundle);
        } else {
            view.showMostUsedOptions(mostUsedCard, v -> deleteCard(mostUsedCard, v), copy -> updateCard(mostUsedCard, copy));
        }

    }
}

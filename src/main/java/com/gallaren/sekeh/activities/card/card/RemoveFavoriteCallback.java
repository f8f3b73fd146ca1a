/*
 * Handles the repository's answer to removing one most-used entry. It shows the wait indicator
 * while the call runs. On success it removes only the captured entry from the view's list instead
 * of reloading, and on failure it shows an error with no retry action.
 */
package com.gallaren.sekeh.activities.card.card;

import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;

import java.util.List;

import app.callback3.ApiCallback;

class RemoveFavoriteCallback implements ApiCallback<List<MostUsedModel>> {
    final MostUsedCardPresenter presenter;
    final MostUsedModel favorite;

    RemoveFavoriteCallback(MostUsedCardPresenter presenter, MostUsedModel favorite) {
        this.presenter = presenter;
        this.favorite = favorite;
    }

    @Override
    public void onStart() {
        MostUsedCardPresenter.getView(presenter).showWait();
    }

    @Override
    public void onSuccess(List<MostUsedModel> data) {
        MostUsedCardPresenter.getView(presenter).dismissWait();
        // Removes the item stored at construction, not anything taken from the returned data.
        MostUsedCardPresenter.getView(presenter).removeMostUsed(favorite);
    }

    @Override
    public void onFailed(ExceptionModel exceptionModel, Object... params) {
        MostUsedCardPresenter.getView(presenter).dismissWait();
        MostUsedCardPresenter.getView(presenter).showError(exceptionModel, null);
    }
}

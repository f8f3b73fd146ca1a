/*
 * Handles the repository's answer to a most-used update: it shows the wait indicator while the
 * call runs, then reloads the whole most-used list, filtered by the current search text, on
 * success, or shows an error with no retry action on failure.
 */
package com.gallaren.sekeh.activities.card.card;

import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;

import java.util.List;

import app.callback3.ApiCallback;

class ReloadCallback implements ApiCallback<List<MostUsedModel>> {
    final MostUsedCardPresenter presenter;

    ReloadCallback(MostUsedCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        MostUsedCardPresenter.getView(presenter).showWait();
    }

    @Override
    public void onSuccess(List<MostUsedModel> data) {
        MostUsedCardPresenter.getView(presenter).dismissWait();
        // The returned data is not shown directly; a fresh loadCards rebuilds the list.
        this.presenter.loadCards(true, MostUsedCardPresenter.getView(this.presenter).getMostUsedTitle());
    }

    @Override
    public void onFailed(ExceptionModel exceptionModel, Object... params) {
        MostUsedCardPresenter.getView(presenter).dismissWait();
        MostUsedCardPresenter.getView(presenter).showError(exceptionModel, null);
    }
}

/*
 * Repository callback for a card update. It shows the wait indicator on start. On success it hides
 * the indicator and reloads the list with forceRefresh true and the view's current card title. On
 * failure it shows the error with no retry action.
 */
package app.card.select2;

import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.CardModel;

import app.callback3.ApiCallback;

class CardSyncCallback implements ApiCallback<CardModel> {

    private final CardSelectPresenter presenter;

    CardSyncCallback(CardSelectPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CardModel result) {
        CardSelectPresenter.getView(presenter).dismissWait();
        presenter.loadCards(true, CardSelectPresenter.getView(presenter).getCardTitle());
    }

    @Override
    public void onFailed(ExceptionModel error, Object... args) {
        CardSelectPresenter.getView(presenter).dismissWait();
        CardSelectPresenter.getView(presenter).showError(error, null);
    }

    @Override
    public void onStart() {
        CardSelectPresenter.getView(presenter).showWait();
    }
}

/*
 * Callback that keeps the card it was created for. On start it shows the wait indicator. On
 * success it hides the indicator and shows that card's details, ignoring the Boolean result. On
 * failure it shows the error with no retry action.
 */
package app.card.select2;

import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.CardModel;

import app.callback3.ApiCallback;

class CardVerifyCallback implements ApiCallback<Boolean> {

    private final CardSelectPresenter presenter;
    private final CardModel card;

    CardVerifyCallback(CardSelectPresenter presenter, CardModel card) {
        this.presenter = presenter;
        this.card = card;
    }

    @Override
    public void onSuccess(Boolean result) {
        CardSelectPresenter.getView(presenter).dismissWait();
        CardSelectPresenter.getView(presenter).showCardDetails(card);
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

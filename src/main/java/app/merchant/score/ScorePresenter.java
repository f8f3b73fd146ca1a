/*
 * Loads a customer's score history page by page into a ScoreView. The constructor sets the title
 * and calls loadScores at once with a page size of 5, throwing if no customer id is given.
 * onRetryGetScore sends the request with the current page size and shows either the items or an
 * empty state. loadScores adds a callback that grows the page size after each full page. Failures
 * offer a retry that repeats the same call with the same callback.
 */
package app.merchant.score;

import com.gallaren.sekeh.activities.merchant.score.LormeBexData;
import com.gallaren.sekeh.activities.merchant.score.LormeBexService;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.Score;

import app.callback3.ApiCallback;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.Unit;

public final class ScorePresenter implements ScoreRequester {
    private final ScoreView view;
    private final String customerId;
    private int pageSize;

    @Override
    public void onRetryGetScore(String customerId, Function1<? super List<? extends Score>, Unit> onLoaded) {
        Intrinsics.checkNotNullParameter(customerId, "customerId");
        // The page size is sent as text and read when the request is built, so a size raised by an
        // earlier callback applies here.
        LormeBexService.Factory.create(customerId).fetchScoreHistory(String.valueOf(this.pageSize), new ApiCallback<LormeBexData>() {

            @Override
            public void onFailed(ExceptionModel model, Object... args) {
                Intrinsics.checkNotNullParameter(args, "args");
                ScorePresenter.this.getView().hideLoadingMore();
                ScorePresenter.this.getView().dismissWait();
                // Retrying reuses onLoaded, so a retried load still updates the page size.
                ScorePresenter.this.getView().showError(model, () -> ScorePresenter.this.onRetryGetScore(customerId, onLoaded));
            }

            @Override
            public void onStart() {
                ScorePresenter.this.getView().showWait();
                ScorePresenter.this.getView().showLoadingMore();
            }

            @Override
            public void onSuccess(LormeBexData response) {
                ScorePresenter.this.getView().dismissWait();
                // A null response and a null scores list both end in the empty state; the callback
                // runs only after the items are shown.
                if ((response != null ? response.scores : null) != null) {
                    ScorePresenter.this.getView().showItems(response.scores);
                    Function1<? super List<? extends Score>, Unit> callback = onLoaded;
                    if (callback != null) {
                        List<Score> scores = response.scores;
                        Intrinsics.checkNotNullExpressionValue(scores, "response.scores");
                        callback.invoke(scores);
                    }
                } else {
                    ScorePresenter.this.getView().showEmptyState();
                }
            }

        });
    }

    public void loadScores(String customerId) {
        Intrinsics.checkNotNullParameter(customerId, "customerId");
        this.onRetryGetScore(customerId, new Function1() {
            public final void handleScores(List data) {
                Intrinsics.checkNotNullParameter(data, "data");
                // Grow the page by 5 while a full page came back, up to 20
                if (ScorePresenter.this.getPageSize() < 20 && data.size() >= ScorePresenter.this.getPageSize()) {
                    ScorePresenter.this.getView().showScoresLoaded();
                    ScorePresenter.this.setPageSize(ScorePresenter.this.getPageSize() + 5);
                } else {
                    ScorePresenter.this.getView().showNoMoreScores();
                }

            }

            @Override
            public Object invoke(Object data) {
                this.handleScores((List) data);
                return Unit.INSTANCE;
            }
        });
    }

    public final ScoreView getView() {
        return this.view;
    }

    public final int getPageSize() {
        return this.pageSize;
    }

    public final void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public ScorePresenter(ScoreView view, String customerId) {
        super();
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
        this.customerId = customerId;
        this.pageSize = 5;
        this.view.setTitle("سوابق امتیازها");
        // result is non-null only when loading started, which turns a null customer id into the
        // exception below.
        Unit result;
        if (this.customerId != null) {
            this.loadScores(this.customerId);
            result = Unit.INSTANCE;
        } else {
            result = null;
        }

        if (result == null) {
            throw new IllegalArgumentException("شماره مشتری مشخص نشده است");
        }
    }
}

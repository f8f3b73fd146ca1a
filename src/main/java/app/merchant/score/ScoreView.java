/*
 * Lists what ScorePresenter asks of its screen beyond shared roles: paging feedback, a
 * loading-more indicator shown when a request starts and hidden on failure, and an empty state.
 */
package app.merchant.score;

import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.ItemListView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.TitleView;
import com.gallaren.sekeh.model.generals.Score;

public interface ScoreView extends LoadingView, TitleView, MessageView, ErrorView, ItemListView<Score> {
    void showScoresLoaded();
    void showNoMoreScores();
    void showLoadingMore();
    void hideLoadingMore();
    void showEmptyState();
}

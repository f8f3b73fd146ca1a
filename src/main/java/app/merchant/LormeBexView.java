/*
 * Screen contract for a list of ScoreDetail items: it adds selecting an index, an empty state, a
 * text error, showing the list with a merchant name and pay type, and clearing it.
 */
package app.merchant;

import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.bill.history.TitleView;
import com.gallaren.sekeh.activities.merchant.score.ScoreDetail;

import java.util.List;

public interface LormeBexView extends LoadingView, TitleView, Navigator, MessageView, ErrorView {
    void setSelectedIndex(int index);

    void showEmptyState();

    void showTextError(String text);

    void showScoreList(List<? extends ScoreDetail> availableList, String merchantName, int payTypeInt);

    void clearScores();
}

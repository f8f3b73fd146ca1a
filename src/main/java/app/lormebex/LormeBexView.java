/*
 * Screen contract for the score page. It combines the loading, error, navigation and
 * result-listener views, and adds init and display of the prize list.
 */
package app.lormebex;

import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.bill.history.ResultListener;
import com.gallaren.sekeh.activities.merchant.score.ScorePrize;

import java.util.List;

public interface LormeBexView extends LoadingView, ErrorView, Navigator, ResultListener {
    void init();

    void showScores(List<ScorePrize> data);
}

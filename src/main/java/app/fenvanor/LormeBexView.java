/*
 * Contract for the score screen: it joins the loading, error, result-listener and navigation roles
 * and adds showing a lormeBex value and a list of ScorePrize items together with that value.
 */
package app.fenvanor;

import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.bill.history.ResultListener;
import com.gallaren.sekeh.activities.merchant.score.ScorePrize;

import java.util.List;

public interface LormeBexView  extends LoadingView, ErrorView, ResultListener, Navigator {

    void showLormeBex(long lormeBex);

    void showScoreItems(List<ScorePrize> merchantScores, long lormeBex);
}

/*
 * View contract for one screen that combines title, message, error, loading, navigation and plaque
 * display, and adds a subtitle line.
 */
package app.bills.callbacks;

import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.bill.history.TitleView;

import app.plaque.PlaqueView;

public interface CombinedHistoryView extends TitleView, MessageView, ErrorView, LoadingView, Navigator, PlaqueView {

    void showSubtitle(String subtitle);


}

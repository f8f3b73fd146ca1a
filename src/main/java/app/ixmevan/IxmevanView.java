package app.ixmevan;

import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.ItemListView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.Navigator;

/**
 * A ixmevan screen shows a list of banks with loading, error and navigation support.
 */
public interface IxmevanView extends LoadingView, ErrorView, Navigator, ItemListView {
}

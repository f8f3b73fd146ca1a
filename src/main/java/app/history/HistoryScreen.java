/*
 * Screen contract that combines a title with an item list.
 */
package app.history;

import com.gallaren.sekeh.activities.bill.history.ItemListView;
import com.gallaren.sekeh.activities.bill.history.TitleView;

public interface HistoryScreen extends TitleView, ItemListView {
}

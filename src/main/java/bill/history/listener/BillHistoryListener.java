/*
 * Merges TitleView and ItemListView into one type without adding methods.
 */
package bill.history.listener;

import com.gallaren.sekeh.activities.bill.history.ItemListView;
import com.gallaren.sekeh.activities.bill.history.TitleView;

public interface BillHistoryListener extends TitleView, ItemListView {

}

/*
 * Bill history page contract that combines a title view and an item list view and adds no methods.
 */
package billhistory2;

import com.gallaren.sekeh.activities.bill.history.ItemListView;
import com.gallaren.sekeh.activities.bill.history.TitleView;

public interface BillHistoryPageListener extends TitleView, ItemListView {
}

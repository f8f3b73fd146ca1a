/*
 * Combines the title and item-list view contracts into one interface and adds nothing.
 */
package bill.history.view;

import com.gallaren.sekeh.activities.bill.history.ItemListView;
import com.gallaren.sekeh.activities.bill.history.TitleView;

public interface BillHistoryView extends TitleView , ItemListView {

}

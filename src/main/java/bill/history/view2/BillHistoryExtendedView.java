/*
 * Combines the title and item list view roles without adding any methods.
 */
package bill.history.view2;

import com.gallaren.sekeh.activities.bill.history.ItemListView;
import com.gallaren.sekeh.activities.bill.history.TitleView;

public interface BillHistoryExtendedView extends TitleView, ItemListView {

}

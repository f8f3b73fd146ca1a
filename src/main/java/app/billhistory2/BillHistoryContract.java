/*
 * Joins the item-list, loading and error view interfaces into one contract and declares no methods
 * of its own.
 */
package app.billhistory2;

import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.ItemListView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;

public interface BillHistoryContract extends ItemListView, LoadingView, ErrorView {

}

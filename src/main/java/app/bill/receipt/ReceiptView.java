/*
 * Receipt screen contract that combines title, loading, navigation, error and untyped item-list
 * behaviours, plus display of a tracking code.
 */
package app.bill.receipt;

import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.ItemListView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.bill.history.TitleView;

public interface ReceiptView extends TitleView, LoadingView, Navigator, ErrorView, ItemListView {
  void showTrackingCode(String trackingCode);
}

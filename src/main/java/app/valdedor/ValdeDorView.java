/*
 * View contract the car fine presenter drives, combining title, navigation, loading, a CarFine
 * item list, messages and context access, plus showTotal for a bill id and its unpaid total as
 * text.
 */
package app.valdedor;

import com.gallaren.sekeh.activities.bill.history.ContextProvider;
import com.gallaren.sekeh.activities.bill.history.ItemListView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.bill.history.TitleView;

import bills.CarFine;

public interface ValdeDorView extends TitleView, Navigator, LoadingView, ItemListView<CarFine>, MessageView, ContextProvider {
    void showTotal(String id, String total);
}

/*
 * View for the car-fine list. It combines title, navigation, loading, list, message and context
 * contracts, and adds a call that shows the bill id with its total amount.
 */
package app.bill.fine;

import com.gallaren.sekeh.activities.bill.history.ContextProvider;
import com.gallaren.sekeh.activities.bill.history.ItemListView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.bill.history.TitleView;

import bills.CarFine;

/**
 * 展示车辆罚单列表的视图。
 */
public interface FineBillView extends TitleView, Navigator, LoadingView,
        ItemListView<CarFine>, MessageView, ContextProvider {
    void showTotalAmount(String billId, String totalAmount);
}

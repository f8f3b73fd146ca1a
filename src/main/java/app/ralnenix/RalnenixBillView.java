/*
 * Screen contract for the parking bill list, adding total, plate and item display to the title,
 * navigation and message roles.
 */
package app.ralnenix;

import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.TitleView;
import com.gallaren.sekeh.activities.car.ralnenix.model.RalneNixBill;

import java.util.List;

import listener.ItemClickListener;

public interface RalnenixBillView extends TitleView, Navigator, MessageView {
    void showTotal(long amount);
    /**
     * The listener is the presenter's hook for selection changes and receives the tapped bill.
     */
    void showParkingItems(List<RalneNixBill> items, ItemClickListener<RalneNixBill> listener);
    void showPlateNumber(String plateNo);
}

/*
 * Screen contract that shows a titled bill list and one bill's detail by id, alongside title, list
 * and bill-action roles.
 */
package billhistory4;

import com.gallaren.sekeh.activities.bill.history.BillActionListener;
import com.gallaren.sekeh.activities.bill.history.ItemListView;
import com.gallaren.sekeh.activities.bill.history.TitleView;

public interface BillHistoryScreen extends TitleView, ItemListView, BillActionListener {
    void showBillList(String title);

    void showBillDetail(String billId);

}

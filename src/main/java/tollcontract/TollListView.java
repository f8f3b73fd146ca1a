/*
 * The freeway toll list screen as its presenter drives it: it shows the plaque, totals and bills,
 * a wait indicator and snack messages, and starts activities for results.
 */
package tollcontract;

import android.content.Context;
import android.os.Bundle;
import com.gallaren.sekeh.activities.car.toll.freeway.models.TollBill;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import java.util.List;
import listener.ItemClickListener;

/**
 * The freeway toll list screen, as its presenter drives it.
 */
public interface TollListView {
    void setTitle(String title);

    void showPlaqueAndTotal(String plaque, Long totalAmount);

    void showPayAmount(long totalAmount);

    /**
     * Row clicks come back to the listener as TollBill items.
     */
    void showBills(List list, ItemClickListener<TollBill> listener);

    Context getContext();

    void startForResult(Class activity, int requestCode, Bundle args);

    void showWait();

    void dismissWait();

    void showMsg(String msg, SnackMessageType type);
}

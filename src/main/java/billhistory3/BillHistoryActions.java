/*
 * Bill history screen contract that combines title, loading, error, message, navigation and
 * context roles with two outcome calls. onConfirm takes both tracking codes, the amount and a
 * description; onReject takes the slave tracking code and error details.
 */
package billhistory3;

import com.gallaren.sekeh.activities.bill.history.ContextProvider;
import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.bill.history.TitleView;

public interface BillHistoryActions extends TitleView, LoadingView, ErrorView,
        MessageView, Navigator, ContextProvider {
    void onConfirm(String slaveTrackingCode, String ppmTrackingCode, String amount, String desc);

    void onReject(String slaveTrackingCode, String errorDetails);
}

/*
 * Combines the shared title, message, error, navigation, loading and bill-action view contracts
 * with two setters that fill the offline account screen's national code and birth date fields.
 */
package offline.account;

import com.gallaren.sekeh.activities.bill.history.BillActionListener;
import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.bill.history.TitleView;

public interface OfflineAccountView extends BillActionListener, TitleView, MessageView, ErrorView, Navigator, LoadingView {
    void setNationalCode(String nationalCode);

    void setBirthDate(String iranianString);
}

package app.bill.view;

import com.gallaren.sekeh.activities.bill.history.BillActionListener;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.TitleView;

/**
 * Also inherits title, message and bill action methods from its three parent interfaces.
 */
public interface BillHistoryView extends TitleView, MessageView, BillActionListener {
    void showDetail(String str);

    String getTitle2(String str);

    void showInfo(String str);

    void showMessage(String str);

    void showWarning(String str);

    void hideProgress();

    void setRefreshing(boolean z);
}

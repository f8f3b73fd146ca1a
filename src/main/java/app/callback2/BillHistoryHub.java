/*
 * Combines the title, loading, message and error view capabilities into one interface that
 * declares no members of its own.
 */
package app.callback2;

import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.TitleView;

public interface BillHistoryHub extends TitleView, LoadingView, MessageView, ErrorView {

}

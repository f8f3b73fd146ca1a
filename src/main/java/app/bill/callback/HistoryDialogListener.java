/*
 * Dialog view contract: title and message display, plus showing options with a selected index and
 * a size.
 */
package app.bill.callback;

import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.TitleView;

public interface HistoryDialogListener extends TitleView, MessageView {
    void showOptions(String title, int select, int size);
}

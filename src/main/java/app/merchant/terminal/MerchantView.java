/*
 * View contract for the merchant terminal screen, combining title, message, error, navigation and
 * loading views and adding showTitle, which TerminalPresenter uses for the chosen terminal id.
 */
package app.merchant.terminal;

import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.bill.history.TitleView;

public interface MerchantView extends TitleView, MessageView, ErrorView, Navigator, LoadingView {
    void showTitle(String title);
}

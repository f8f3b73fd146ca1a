/*
 * Contract for the bank list screen. On top of the shared message, error, title, list, navigation
 * and loading views, it shows a balance, the banks and a hint. It also exposes the search field
 * text for reading and writing.
 */
package app.bank.card;

import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.ItemListView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.bill.history.TitleView;
import com.gallaren.sekeh.model.application.bank.BankResponse;

/**
 * 银行列表页面视图。
 */
public interface BankView extends MessageView, ErrorView, TitleView, ItemListView, Navigator, LoadingView {
    void showBalance(String accountBalance);
    void showBanks(BankResponse bankResponse);
    void showHint(String hint);
    String getSearchText();
    void setSearchText(String text);
}

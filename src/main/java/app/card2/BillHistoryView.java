/*
 * Combines loading, error and card-balance views with bill-history callbacks; showBillHistory
 * takes a raw List, hence the rawtypes suppression.
 */
package app.card2;

import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;

import java.util.List;

import app.card.balance.CardBalanceView;

@SuppressWarnings("rawtypes")
public interface BillHistoryView extends LoadingView, ErrorView, CardBalanceView {

    void showBillHistory(List bills);

    void showBillDetail(Long billId);

    void showBillTitle(String title);
}

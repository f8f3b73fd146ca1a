/*
 * Contract that takes a transaction history list, from and to date strings, two status flags and
 * selected types, and returns a list; setters store the dates.
 */
package billhistory4;

import app.transaction.TransactionType2;
import app.transaction.history.TransactionHistoryItem;

import java.util.List;

public interface BillHistoryFilter {
    List<TransactionHistoryItem> filterBills(
            List<TransactionHistoryItem> originalList,
            String fromDate,
            String toDate,
            boolean successful,
            boolean unsuccessful,
            List<TransactionType2> selectedBillTypes
    );

    void setFromDate(String date);

    void setToDate(String date);
}

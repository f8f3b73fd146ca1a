/*
 * View contract for the history screen, combining list, context, loading and error roles.
 */
package com.gallaren.sekeh.activities.bill.history;

public interface BillHistoryView extends ItemListView, ContextProvider, LoadingView, ErrorView {
    void setTitle(String title);

    void showEmptyState();

    void showBillId(String billId);
}

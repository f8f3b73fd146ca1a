/*
 * Callbacks that display a title, a message, bill details, or a receipt with its trace number.
 */
package app.bill.history;

public interface BillHistoryListener {
    void showTitle(String title);

    void showMessage(String message);

    void showDetails(String bill, String amount);

    void showReceipt(String bill, String amount, String traceNo);
}

/*
 * Callbacks a bill history flow reports to: messages, loaded details with a retry flag, retry
 * requests and errors.
 */
package bill.history.callback;

public interface BillHistoryCallback {

    void showMessage(String title, String messageBody);

    void onDetailsLoaded(String message, String error, boolean retry, String receiverName);

    void onRetry();

    void onError(String error);
}

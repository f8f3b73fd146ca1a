package app.bill.callback;

/**
 * Callback for a history request: either a status with its message, or an error code.
 */
public interface HistoryListener {

    void onStatus(int status, String showMessage);

    void onError(int error);
}

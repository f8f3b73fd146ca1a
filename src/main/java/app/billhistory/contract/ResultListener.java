/*
 * Callback pair: onResult delivers a history id with its result string, and onError delivers a
 * description.
 */
package app.billhistory.contract;

public interface ResultListener {
    void onResult(String historyId, String result);

    void onError(String description);
}

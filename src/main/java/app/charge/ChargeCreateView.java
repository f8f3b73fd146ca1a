/*
 * Callbacks a charge-creation screen implements: start, show a titled message, show stored
 * results.
 */
package app.charge;

import com.gallaren.sekeh.utils.AppStorage;

public interface ChargeCreateView {
    void start();

    void showMessage(String title, String message);

    void showResult(AppStorage storage);
}

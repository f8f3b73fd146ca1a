package mostused;

import android.content.Intent;

/**
 * What an add-most-used sheet asks of its presenter: save on Next, open the scanner, and take
 * the scanner's result.
 */
public interface AddMostUsedPresenter {
    void onNextClicked();

    void startScan();

    void handleActivityResult(int requestCode, Intent data);
}

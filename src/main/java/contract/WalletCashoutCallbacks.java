package contract;

import android.content.Intent;
import android.net.Uri;

/**
 * What the wallet cashout screen asks of its presenter.
 */
public interface WalletCashoutCallbacks {
    void onActivityResult(int requestCode, Intent data);

    void openFavorites();

    void onContactPicked(Uri uri);

    void submitCashout(String iban, String amount, long payerId);
}

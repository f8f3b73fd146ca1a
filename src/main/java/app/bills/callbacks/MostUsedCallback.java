/*
 * Callbacks from a most-used picker: a selection, a dismissal, a forwarded activity result, and
 * payment details to act on.
 */
package app.bills.callbacks;

import android.content.Intent;

import com.gallaren.sekeh.model.favorite.MostUsedType;

public interface MostUsedCallback {

    void onMostUsedSelected(MostUsedType mostUsedType);

    void onDismiss();

    void onResultReceived(int requestCode, Intent data);

    void onPaymentDetails(String amount, String payerId, String merchantId, String title);

}

/*
 * Receives activity results, error text, cancellation, and a four-string data delivery.
 */
package app.card2;

import android.content.Intent;

public interface ResultHandler {
    void onActivityResult(int requestCode, Intent data);

    void onError(String error);

    void onCancel();

    void onDataReceived(String term, String serial, String lat, String lon);
}

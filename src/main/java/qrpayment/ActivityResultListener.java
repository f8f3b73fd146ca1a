/*
 * Callback receiving a request code and a result intent, without a result code.
 */
package qrpayment;

import android.content.Intent;

public interface ActivityResultListener {
    void onActivityResult(int requestCode, Intent data);
}

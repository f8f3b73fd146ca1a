package mostused;

import android.content.Intent;

/**
 * Gets a successful scanner result, with the request code the scan was started with.
 */
public interface ScanResultListener {
    void onScanResult(int requestCode, Intent data);
}

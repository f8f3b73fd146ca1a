package com.gallaren.sekeh.activities.bill.history;

import android.os.Bundle;

/**
 * Starts activities with extras, optionally for a request code, or shows a layout-based dialog.
 */
public interface Navigator {
    void startActivity(Class className, Bundle extras);

    void startActivityForResult2(Class className, int requestCode, Bundle extras);

    void showDialog(String title, int layoutId, String message);
}

package ocr;

import android.util.Log;

/**
 * Logs the OCR worker's steps and failures under one tag.
 */
final class CardOcrLog {
    private static final String TAG = "CardOcr";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(Throwable throwable, String message) {
        Log.e(TAG, message, throwable);
    }
}

package analytics;

import android.util.Log;

/**
 * Records named app events (start, verified sign-up). No analytics service is bundled, so events
 * go to the system log under the tag "Analytics".
 */
public final class AnalyticsLogger {

    private static final String TAG = "Analytics";

    private AnalyticsLogger() {
    }

    public static void logEvent(String name) {
        Log.i(TAG, name);
    }
}

/*
 * Implements the event logger by discarding every event, ignoring its name and parameters, and
 * writing only a debug log line for each call.
 */
package app.analytics;

import android.os.Bundle;

import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;

public class SkippingEventLogger implements AnalyticsEventLogger {

  @Override
  public void logEvent(String name, Bundle params) {
    Logger.getLogger().d("Skipping logging Crashlytics event to Firebase, no Firebase Analytics");
  }
}

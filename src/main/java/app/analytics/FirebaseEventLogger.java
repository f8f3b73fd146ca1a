/*
 * Sends Crashlytics analytics events through the AnalyticsConnector given at construction, and
 * logs each one with the origin "clx".
 */
package app.analytics;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;

public class FirebaseEventLogger implements AnalyticsEventLogger {

  private final AnalyticsConnector analyticsLogger;

  public FirebaseEventLogger(AnalyticsConnector analyticsLogger) {
    this.analyticsLogger = analyticsLogger;
  }

  @Override
  public void logEvent(String name, Bundle params) {
    analyticsLogger.logEvent("clx", name, params);
  }
}

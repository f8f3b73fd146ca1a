package app.analytics;

import android.os.Bundle;

import connector.AnalyticsClient;

public class FirebaseEventLogger implements EventLogger {

  private final AnalyticsClient analyticsLogger;

  public FirebaseEventLogger(AnalyticsClient analyticsLogger) {
    this.analyticsLogger = analyticsLogger;
  }

  @Override
  public void logEvent(String name, Bundle params) {
    // Every event is passed with the fixed first argument "clx".
    analyticsLogger.logEvent("clx", name, params);
  }
}

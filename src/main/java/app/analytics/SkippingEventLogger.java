package app.analytics;

import android.os.Bundle;

import logging.InternalLogger;

public class SkippingEventLogger implements EventLogger {

  @Override
  public void logEvent(String name, Bundle params) {
    InternalLogger.getInstance().debug("Skipping logging Crashlytics event to Firebase, no Firebase Analytics");
  }
}

package app.analytics;

import android.os.Bundle;

/**
 * Interface used to listen to Firebase Analytics events.
 */
public interface AnalyticsEventListener {

  /**
   * Receives the name and parameters of any Firebase Analytics event logged.
   *
   * @param name Name of the event logged.
   * @param params Parameters logged with the event.
   */
  void onEvent(String name, Bundle params);
}

/*
 * Forwards analytics events to Crashlytics as breadcrumbs. Once registerBreadcrumbHandler stores a
 * handler, each onEvent call serializes the event name and parameters to JSON, adds the "$A$:"
 * prefix and passes the string to that handler. Events that arrive before registration are
 * dropped.
 */
package app.analytics;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;

public class CrashlyticsBreadcrumbListener implements AnalyticsEventListener, BreadcrumbSource {

  private BreadcrumbHandler breadcrumbWriter;

  /**
   * Builds a two-level object from the name and every Bundle entry; for example, event "purchase"
   * with value=5 becomes {"name":"purchase","parameters":{"value":5}}.
   */
  private static String eventToJson(String name, Bundle params) throws JSONException {
    JSONObject object = new JSONObject();
    JSONObject parametersObject = new JSONObject();
    for (String key : params.keySet()) {
      parametersObject.put(key, params.get(key));
    }
    object.put("name", name);
    object.put("parameters", parametersObject);
    return object.toString();
  }

  @Override
  public void registerBreadcrumbHandler(BreadcrumbHandler breadcrumbHandler) {
    breadcrumbWriter = breadcrumbHandler;
    Logger.getLogger().d("Registered Firebase Analytics event receiver for breadcrumbs");
  }

  @Override
  public void onEvent(String name, Bundle params) {
    // No handler has been registered yet, so the event is discarded without any log message.
    if (breadcrumbWriter != null) {
      try {
        breadcrumbWriter.handleBreadcrumb("$A$:" + eventToJson(name, params));
      } catch (JSONException e) {
        Logger.getLogger().w("Unable to serialize Firebase Analytics event to breadcrumb.");
      }
    }
  }
}

package app.analytics;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import breadcrumbs.BreadcrumbProducer;
import breadcrumbs.BreadcrumbWriter;
import logging.InternalLogger;

public class CrashlyticsBreadcrumbListener implements AnalyticsEventListener, BreadcrumbProducer {

  private BreadcrumbWriter breadcrumbWriter;

  /**
   * Produces {"name":..., "parameters":{...}}. params must be non-null because its keySet is
   * iterated.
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
  public void register(BreadcrumbWriter breadcrumbHandler) {
    breadcrumbWriter = breadcrumbHandler;
    InternalLogger.getInstance().debug("Registered Firebase Analytics event receiver for breadcrumbs");
  }

  @Override
  public void onEvent(String name, Bundle params) {
    // Events that arrive before register() are dropped, not queued.
    if (breadcrumbWriter != null) {
      try {
        // Each breadcrumb is the literal prefix "$A$:" followed by the event JSON.
        breadcrumbWriter.write("$A$:" + eventToJson(name, params));
      } catch (JSONException e) {
        InternalLogger.getInstance().warn("Unable to serialize Firebase Analytics event to breadcrumb.");
      }
    }
  }
}

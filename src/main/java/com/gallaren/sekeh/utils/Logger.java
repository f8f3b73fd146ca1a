/*
 * Prints tag-and-message lines to standard output only while the static enabled flag is true; log
 * simply delegates to debugLog.
 */
package com.gallaren.sekeh.utils;

public class Logger {
  public static boolean enabled;
  public static void log(String tag, String message) {
    debugLog(tag, message);
  }

  public static void debugLog(String tag, String message) {
    if (enabled) {
      System.out.println(tag + ": " + message);
    }
  }
}

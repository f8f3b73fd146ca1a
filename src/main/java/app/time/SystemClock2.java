/*
 * Reports the system wall-clock time in milliseconds through Clock, using one lazily created
 * instance returned by getInstance.
 */
package app.time;

public class SystemClock2 implements Clock {

  private static SystemClock2 instance;

  private SystemClock2() {

  }

  public static SystemClock2 getInstance() {
    // Created on the first call; every later call returns the same object.
    if (instance == null) {
      instance = new SystemClock2();
    }
    return instance;
  }

  @Override
  public long currentTimeMillis() {
    return System.currentTimeMillis();
  }
}

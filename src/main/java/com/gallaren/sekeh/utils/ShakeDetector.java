/*
 * Turns accelerometer events into counted shakes for a ShakeListener. Each event's acceleration
 * magnitude is divided by Earth's gravity. A reading above 4.5 g counts as a shake unless it comes
 * within 500 ms of the previous counted one. Shakes more than 3000 ms apart restart the count, so
 * a quick series reports 1, 2, 3. Nothing is counted while no listener is set.
 */
package com.gallaren.sekeh.utils;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ShakeDetector implements SensorEventListener {

  /**
   * Minimum milliseconds between counted shakes; faster peaks are ignored and do not move
   * lastShakeTime.
   */
  private static final int DELAY = 500;
  /**
   * Milliseconds after the last counted shake beyond which the count restarts at 1.
   */
  private static final int GAP = 3000;
  private ShakeListener listener;
  /**
   * Starts at 0, so the first shake resets the count and reports 1.
   */
  private long lastShakeTime;
  private int shakeCount;
  private static final float SENSITIVE = 4.5f;
  
  public ShakeDetector() {
  }
  
  public void setListener(ShakeListener listener) {
    this.listener = listener;
  }
  
  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {
  }
  
  @Override
  public void onSensorChanged(SensorEvent event) {
    if (listener == null) return;
    float x = event.values[0];
    float y = event.values[1];
    float z = event.values[2];
    float gX = x / SensorManager.GRAVITY_EARTH;
    float gY = y / SensorManager.GRAVITY_EARTH;
    float gZ = z / SensorManager.GRAVITY_EARTH;
    // The magnitude includes gravity, so a device at rest reads about 1 g.
    float gForce = (float) Math.sqrt(gX * gX + gY * gY + gZ * gZ);
    // With peaks at t, t+400 and t+600 ms, the counts are 1, ignored, 2. A peak at t+4000 ms is
    // more than 3000 ms after t+600, so it reports 1 again.
    if (gForce > SENSITIVE) {
      long now = System.currentTimeMillis();
      if (now < lastShakeTime + DELAY) {
        return;
      }
      if (lastShakeTime + GAP < now) {
        shakeCount = 0;
      }
      lastShakeTime = now;
      listener.onShake(++shakeCount);
    }
  }
  
  public interface ShakeListener {
    void onShake(int count);
  }
}

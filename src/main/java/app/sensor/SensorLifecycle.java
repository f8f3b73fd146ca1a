/*
 * Contract for a sensor helper that is given its manager, then paused and resumed.
 */
package app.sensor;

import android.hardware.SensorManager;

public interface SensorLifecycle {

    void setSensorManager(SensorManager sensorManager);

    void onPause();

    void onResume();
}

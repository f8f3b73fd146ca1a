/*
 * Refreshes the main view when the device is shaken. The constructor binds a ShakeDetector to the
 * default accelerometer, and each detected shake calls the view's onRefresh. Sensor listening
 * follows the screen lifecycle: onResume registers the detector at UI rate and onPause unregisters
 * it, so the calls should come in matching pairs.
 */
package com.gallaren.sekeh.activities.main;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.gallaren.sekeh.utils.ShakeDetector;

import app.main.MainView;
import app.main.PauseResumeListener;

public class ShakeSensorController implements PauseResumeListener {

    private SensorManager sensorManager;
    private Sensor sensor;
    private ShakeDetector detector;

    ShakeSensorController(MainView mainView, SensorManager sensorManager) {
        this.sensorManager = sensorManager;
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        this.detector = new ShakeDetector();
        detector.setListener(count -> onShake(mainView, count));
    }

    private static void onShake(MainView mainView, int count) {
        // The shake count is ignored: every detected shake triggers one refresh.
        mainView.onRefresh();
    }

    @Override
    public void onPause() {
        sensorManager.unregisterListener(detector);
    }

    @Override
    public void onResume() {
        sensorManager.registerListener(detector, sensor, SensorManager.SENSOR_DELAY_UI);
    }
}

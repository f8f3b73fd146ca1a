/*
 * Listens for shakes on the default accelerometer through a ShakeDetector and forwards each one to
 * a SensorEventHandler. setSensorManager must run before onResume or onPause, since both use the
 * manager and listener it creates.
 */
package app.sensor;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.gallaren.sekeh.utils.ShakeDetector;

import app.menu2.SensorEventHandler;

public class SensorController implements SensorLifecycle {

    private final SensorEventHandler callback;
    private SensorManager sensorManager;
    private Sensor sensor;

    private ShakeDetector listener;

    public SensorController(SensorEventHandler motionCallback) {
        this.callback = motionCallback;
    }

    /**
     * The int argument is ignored, and each detector event becomes one onMotionDetected call.
     */
    private void onSensorEvent(int isSensorChange) {
        callback.onMotionDetected();
    }

    @Override
    public void setSensorManager(SensorManager sensorManager) {
        this.sensorManager = sensorManager;
        this.sensor = sensorManager
                .getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        listener = new ShakeDetector();
        listener.setListener(this::onSensorEvent);
    }

    @Override
    public void onPause() {
        sensorManager.unregisterListener(listener);
    }

    @Override
    public void onResume() {
        // Registration at the UI delay rate lasts until onPause unregisters it, so each onResume
        // should be paired with an onPause.
        sensorManager.
                registerListener(listener, sensor,
                        SensorManager.SENSOR_DELAY_UI);

    }
}

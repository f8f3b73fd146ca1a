/*
 * Single-method callback signalled when device motion is detected.
 */
package app.sensor;

public interface MotionCallback {

    void onMotionDetected();
}

/*
 * Receives pause and resume events, one method for each.
 */
package app.main;

public interface PauseResumeListener {
    void onPause();
    void onResume();
}

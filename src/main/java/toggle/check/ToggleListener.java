/*
 * Declares a single callback, onEnabled, for listeners told of enabling.
 */
package toggle.check;

public interface ToggleListener {
    void onEnabled();
}

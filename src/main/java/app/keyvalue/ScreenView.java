package app.keyvalue;

import android.os.Bundle;

/**
 * Contract for a screen that can be set up, restored from saved state and refreshed.
 */
public interface ScreenView {

    void init();

    /**
     * Restores the state of the screen.
     *
     * @param extras - saved state of the screen
     */
    void restoreState(Bundle extras);

    /**
     * Refreshes the screen.
     */
    void refresh();
}

package testing;

import android.app.Activity;

/** Test host steps of the merchant, loan and credit jobs: their home-grid tile. */
public final class ScreenSteps extends Screens {
    private ScreenSteps() {
    }

    /**
     * Starts the app to home and taps the grid tile of target (see {@link Screens#menu(Activity, String)});
     * the tile carries the title the server gives it, so title is not used.
     */
    public static Activity menu(String target, String title) {
        return menu(target);
    }
}

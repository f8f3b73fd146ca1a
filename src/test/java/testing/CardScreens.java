package testing;

import android.app.Activity;

/** Test host steps of the card jobs. */
public final class CardScreens extends Screens {
    private CardScreens() {
    }

    /** Starts the app to home and taps the grid tile of menu key target; returns the screen it opens. */
    public static Activity openMenu(String target) {
        return menu(target);
    }
}

/*
 * Holds one app-wide constant, the main menu type, which is fixed at MAIN.
 */
package app.attrs;

import app.main.MainMenuType;

public final class AppConstants {

    public static final MainMenuType mode = MainMenuType.MAIN;
}

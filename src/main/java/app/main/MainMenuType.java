/*
 * Lists the main menu kinds, each with a title string, an icon and whether options are shown;
 * MAIN_ALL uses the empty constructor, so its title and icon are 0 and showOptions is false.
 */
package app.main;

import androidx.annotation.StringRes;

import com.gallaren.eskeef.R;

/**
 * Define types of main menu the app can present
 */

public enum MainMenuType {
    CUSTOMIZED(R.string.label_wallet,R.drawable.skf_wallet, true),
    MAIN(R.string.label_wallet,R.drawable.skf_wallet , true),
    MERCHANT(R.string.label_merchant_management, R.drawable.skh_merchant_menu, false),
    MAIN_ALL();
    private int title;

    private int icon;

    private boolean showOptions;

    MainMenuType() {
    }

    MainMenuType(@StringRes int title, int icon, boolean showOptions) {
        this.title = title;
        this.icon = icon;
        this.showOptions = showOptions;
    }

    public int getIcon() {
        return icon;
    }

    public int getTitle() {
        return title;
    }

    public boolean isShowOptions() {
        return showOptions;
    }
}

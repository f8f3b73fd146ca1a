package testing;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.gallaren.sekeh.model.application.GetMenusModel;
import com.gallaren.sekeh.utils.SekehUtils;

/** Test host steps of the merchant, loan and credit jobs: a home-grid tile that carries its title. */
public final class ScreenSteps extends Screens {
    private ScreenSteps() {
    }

    /** Starts the app to home and taps the grid tile of target titled title; returns the screen it opens. */
    public static Activity menu(String target, String title) {
        Activity home = home();
        GetMenusModel.Menu menu = new GetMenusModel.Menu("INTERNAL", target);
        menu.title = title;
        new SekehUtils().navigateToMenu((AppCompatActivity) home, menu, home, null);
        return next(home);
    }
}

package testing;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gallaren.sekeh.model.application.GetMenusModel;
import com.gallaren.sekeh.utils.SekehUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test host: opening screens as the system does, typing, and waiting for the stand-in's answers. */
public final class CardScreens {
    private CardScreens() {
    }

    /** A home-grid tile of menu key target, routed as MenuAdapter does; returns the screen it opens. */
    public static Activity openMenu(String target) {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get(); // the grid's screen
        new SekehUtils().navigateToMenu(null, new GetMenusModel.Menu("INTERNAL", target), home, null);
        return next(home);
    }

    /** The start chain of a signed-in user (Splash reads the app's config, then home opens); returns home. */
    public static Activity home() {
        // the process starts as on a device: Firebase's init provider runs before the app
        com.google.firebase.FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        // a user who signed in before: the splash has already moved the old preferences
        com.gallaren.sekeh.utils.AppPreferences.PrefKey.PREFERENCES_VERSION.set(RuntimeEnvironment.getApplication(), 1);
        Activity splash = open(new Intent().setClassName("com.gallaren.eskeef", "com.gallaren.sekeh.activities.SplashActivity"));
        waitFor(splash::isFinishing);
        return next(splash);
    }

    /** Creates and shows the activity an intent names, as the system does. */
    public static Activity open(Intent intent) {
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the screen from starts and opens the newest one. */
    public static Activity next(Activity from) {
        return open(started(from));
    }

    /** Waits for from to start a screen and returns the newest intent it started. */
    public static Intent started(Activity from) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; )
                if (found[0] == null && i.getComponent() != null) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    /** Types one key at a time, as the keyboard does, so the field's own formatting runs. */
    public static void type(Activity a, int field, String text) {
        EditText e = a.findViewById(field);
        for (char c : text.toCharArray()) e.append(String.valueOf(c));
    }

    public static void tap(Activity a, int id) {
        assertTrue(a.findViewById(id).performClick());
        idle(50);
    }

    /** Runs the main looper while the stand-in answers on its own threads. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) idle(50);
        assertTrue(condition.getAsBoolean());
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Taps the shown view (or its clickable parent) whose text is text, on the screen or a dialog over it. */
    public static void tapText(Activity a, String text) {
        for (int i = 0; i < 40 && !shows(a, text); i++) idle(50);
        List<View> roots = new ArrayList<>();
        roots.add(a.getWindow().getDecorView());
        if (a instanceof FragmentActivity)
            for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments())
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null)
                    roots.add(((DialogFragment) f).getDialog().getWindow().getDecorView());
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing())
            roots.add(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        for (int r = roots.size() - 1; r >= 0; r--) {
            View v = find(roots.get(r), text);
            while (v != null && !v.isClickable()) v = (View) v.getParent();
            if (v != null) {
                v.performClick();
                idle(50);
                return;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /** Whether the activity or one of its dialogs shows text. */
    public static boolean shows(Activity a, String text) {
        for (String t : texts(a)) if (t.contains(text)) return true;
        return false;
    }

    /** Texts shown by the activity and by its dialogs. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        if (activity instanceof FragmentActivity)
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments())
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null)
                    collect(((DialogFragment) f).getDialog().getWindow().getDecorView(), out);
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing())
            collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}

package testing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test host: opens screens as the system does, taps and reads them, and lets the network settle. */
public final class ShellScreens {
    public static final String PACKAGE = "com.gallaren.eskeef";

    private ShellScreens() {
    }

    /** A signed-in user's home screen with its grid from the server, as the start chain leaves it. */
    public static FragmentActivity home(BankHost host, String phone) {
        Intent launch = new Intent().setClassName(PACKAGE, "com.gallaren.sekeh.activities.SplashActivity");
        Activity first = open(launch); // the first start (it leads to the login) settles the stored settings
        waitFor(first::isFinishing);
        nextIntent(first);
        Session.signIn(host, phone);
        // a later start is a new process, where Firebase's init provider (not run here) has set up Firebase
        com.google.firebase.FirebaseApp.initializeApp(first.getApplicationContext());
        Activity splash = open(launch);
        waitFor(splash::isFinishing);
        FragmentActivity home = (FragmentActivity) next(splash);
        waitFor(() -> {
            RecyclerView grid = home.findViewById(R.id.rclMenus);
            return grid != null && grid.getAdapter() != null && grid.getChildCount() > 0;
        });
        return home;
    }

    /** Taps the home drawer's item of that title and opens the screen it starts. */
    public static Activity drawer(Activity home, int title) {
        tapDrawer(home, title);
        return next(home);
    }

    /** Opens the home drawer and taps its item of that title. */
    public static void tapDrawer(Activity home, int title) {
        home.findViewById(R.id.btn_menu).performClick();
        idle(300);
        RecyclerView items = home.findViewById(R.id.right_drawer);
        String text = home.getString(title);
        for (int i = 0; i < items.getAdapter().getItemCount() && find(items, text) == null; i++) {
            items.scrollToPosition(i);
            idle(50);
        }
        tapText(items, text);
        idle(100);
    }

    /** Taps the first view (or its clickable parent) showing the text, under root. */
    public static void tapText(View root, String text) {
        View v = find(root, text);
        assertNotNull("no view shows " + text, v);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        idle(50);
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /** Types one key at a time, as the keyboard does, so the field's own formatting runs. */
    public static void type(EditText field, String text) {
        for (char c : text.toCharArray()) field.append(String.valueOf(c));
    }

    /** Opens the screen that from started last, as the system does. */
    public static Activity next(Activity from) {
        Intent intent = nextIntent(from);
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        return open(intent);
    }

    /** The newest started intent that names a component (others are dropped). */
    public static Intent nextIntent(Activity from) {
        Intent intent = null;
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) // newest first
            if (intent == null && i.getComponent() != null) intent = i;
        return intent;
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

    /** Runs the main looper while the stand-in answers on its own threads. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) idle(50);
        assertTrue(condition.getAsBoolean());
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        Thread.interrupted(); // a cancelled call may leave the flag set; the stand-in still needs the time
        try {
            Thread.sleep(millis);
        } catch (InterruptedException ignored) {
        }
    }

    /** Texts shown by the activity, its dialog fragments and the newest plain dialog. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        if (activity instanceof FragmentActivity)
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments())
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null)
                    collect(((DialogFragment) f).getDialog().getWindow().getDecorView(), out);
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) collect(d.getWindow().getDecorView(), out);
        return out;
    }

    /** True when some shown text contains part. */
    public static boolean shows(Activity activity, String part) {
        for (String t : texts(activity)) if (t.contains(part)) return true;
        return false;
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}

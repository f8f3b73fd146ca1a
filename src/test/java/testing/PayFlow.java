package testing;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.SplashActivity;
import com.gallaren.sekeh.model.application.GetMenusModel;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.SekehUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test host steps shared by the transfer, merchant and bill job tests: menus, screens, the payment step. */
public final class PayFlow {
    private PayFlow() {
    }

    /**
     * Starts the app as the launcher does for a signed-in user (the splash loads the config and
     * menus, then home opens) and opens what the home-grid tile with this menu key opens, as
     * MenuAdapter routes it.
     */
    public static Activity menu(String key) {
        // the first start's splash moved the preferences to version 1 before the login
        AppPreferences.PrefKey.PREFERENCES_VERSION.set(RuntimeEnvironment.getApplication(), "1");
        // on a device Firebase's init provider sets up the default app as the process starts
        com.google.firebase.FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        Activity splash = open(new Intent().setClassName("com.gallaren.eskeef", SplashActivity.class.getName()));
        waitFor(splash::isFinishing);
        AppCompatActivity home = (AppCompatActivity) next(splash);
        new SekehUtils().navigateToMenu(home, new GetMenusModel.Menu("INTERNAL", key), home, null);
        return next(home);
    }

    /** Opens the screen that from started last (waiting for the server's answer), as the system does. */
    public static Activity next(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = null;
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; )
            if (intent == null && i.getComponent() != null) intent = i;
        assertNotNull("no screen was started", intent);
        return open(intent);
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

    /** Fills the payment step's card fields and taps pay; returns the receipt screen. */
    public static Activity payByCard(Activity pay, String pan, String pin2, String cvv2, String expiry) {
        type(pay.findViewById(R.id.card_number), pan);
        type(pay.findViewById(R.id.editViewSecPin), pin2);
        type(pay.findViewById(R.id.editViewCvv2), cvv2);
        ((TextView) pay.findViewById(R.id.editViewYear)).setText(expiry); // as the expiry picker sets it
        pay.findViewById(R.id.paycard).performClick();
        waitFor(pay::isFinishing);
        return next(pay);
    }

    /** Types one key at a time, as the keyboard does, so the field's own formatting runs. */
    public static void type(View field, String text) {
        for (char c : text.toCharArray()) ((EditText) field).append(String.valueOf(c));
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

    /** True once the activity or one of its dialogs shows a text containing part. */
    public static boolean shows(Activity activity, String part) {
        for (String t : texts(activity)) if (t.contains(part)) return true;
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
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /**
     * A utility bill job: the bill issued to number is looked up from the menu key's screen
     * (number typed in edtPhone, next tapped) and paid by card; returns the receipt screen.
     */
    public static Activity inquireAndPay(BankHost host, String key, String number, String[] bill, String pan) {
        host.server.bank().issueBill(number, bill[0], bill[1]);
        Activity screen = menu(key);
        type(screen.findViewById(R.id.edtPhone), number);
        screen.findViewById(R.id.buttonNext).performClick();
        return payByCard(next(screen), pan, "12345", "321", "1405/12");
    }

    /** The paths the app sent to the stand-in, in order. */
    public static List<String> paths(BankHost host) {
        List<String> out = new ArrayList<>();
        for (stubserver.BankServer.Recorded r : host.server.requests()) out.add(r.path);
        return out;
    }

    /** A bill id and payment id pair, with their mod-11 check digits, for amount rials of utility type (1-9). */
    public static String[] bill(long serial, long amount, int type) {
        String billId = check(String.format("%08d", serial) + type);
        String pay = check((amount / 1000) + "101");
        return new String[]{billId, pay + check(billId + pay).charAt(billId.length() + pay.length())};
    }

    private static String check(String s) {
        int sum = 0, w = 2;
        for (int i = s.length() - 1; i >= 0; i--) {
            sum += (s.charAt(i) - '0') * w;
            w = w == 7 ? 2 : w + 1;
        }
        return s + (sum % 11 < 2 ? 0 : 11 - sum % 11);
    }
}

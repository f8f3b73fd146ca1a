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

import com.gallaren.eskeef.R;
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

/**
 * Test host for the purchase jobs (top-ups, tickets, charity, loyalty): a signed-in user on the
 * home screen, a home-grid tile opened through the app's routing, the payment screen filled in as
 * the user does, and the main looper run while the stand-in answers.
 */
public final class PurchaseScreens {
    public static final String PHONE = "09121234567";
    public static final String PAN = "6037991234567893";
    public static final String PIN2 = "12345";
    public static final String CVV2 = "321";
    public static final String EXPIRY = "1405/06";

    private PurchaseScreens() {
    }

    /** Signs the user in, issues a card with balance, and runs the start chain to the home screen. */
    public static FragmentActivity home(BankHost host, long balance) {
        // the process starts as on a device: Firebase's init provider runs before the app
        com.google.firebase.FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        // a user who signed in before: the splash has already moved the old preferences
        AppPreferences.PrefKey.PREFERENCES_VERSION.set(RuntimeEnvironment.getApplication(), 1);
        Session.signIn(host, PHONE);
        host.server.issueCard(PAN, PIN2, CVV2, EXPIRY.replace("/", ""), balance, "Test User");
        Activity screen = open(new Intent().setClassName("com.gallaren.eskeef", "com.gallaren.sekeh.activities.SplashActivity"));
        for (int i = 0; i < 40 && !screen.getClass().getSimpleName().equals("HomeActivity"); i++) {
            idle(100);
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null && next.getComponent() != null) screen = open(next);
        }
        assertTrue(screen.getClass().getName(), screen.getClass().getSimpleName().equals("HomeActivity"));
        return (FragmentActivity) screen;
    }

    /** Taps a home-grid tile whose target is the given menu key; returns the screen it opens. */
    public static Activity openMenu(FragmentActivity home, String target) {
        new SekehUtils().navigateToMenu((androidx.appcompat.app.AppCompatActivity) home,
                new GetMenusModel.Menu("INTERNAL", target), home, null);
        return next(home);
    }

    /** Fills card, PIN2, CVV2 and expiry, taps pay and returns the receipt screen. */
    public static Activity payByCard(Activity payment) {
        ((EditText) payment.findViewById(R.id.card_number)).setText(PAN);
        ((EditText) payment.findViewById(R.id.editViewSecPin)).setText(PIN2);
        ((EditText) payment.findViewById(R.id.editViewCvv2)).setText(CVV2);
        ((TextView) payment.findViewById(R.id.editViewYear)).setText(EXPIRY);
        payment.findViewById(R.id.paycard).performClick();
        for (int i = 0; i < 200 && !payment.isFinishing(); i++) idle(50);
        assertTrue("payment refused: " + texts(payment), payment.isFinishing());
        return next(payment);
    }

    /** Opens the screen that from started last, as the system does. */
    public static Activity next(Activity from) {
        Intent intent = null;
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; )
            if (intent == null && i.getComponent() != null) intent = i;
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        return open(intent);
    }

    /** Creates and shows the activity an intent names, as the system does, and lets it load. */
    public static Activity open(Intent intent) {
        try {
            Activity a = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            idle(50);
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper while the stand-in answers on its own threads. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) idle(50);
        assertTrue(condition.getAsBoolean());
    }

    /** Lets requests in flight finish. */
    public static void settle() {
        for (int i = 0; i < 8; i++) idle(50);
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Types one key at a time, as the keyboard does, so the field's own watchers run. */
    public static void type(TextView field, String text) {
        for (char c : text.toCharArray()) field.append(String.valueOf(c));
    }

    /** Texts shown by the activity and by its dialogs. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        android.app.Dialog latest = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (latest != null && latest.isShowing()) collect(latest.getWindow().getDecorView(), out);
        if (activity instanceof FragmentActivity)
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments())
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null)
                    collect(((DialogFragment) f).getDialog().getWindow().getDecorView(), out);
        return out;
    }

    /** Whether some shown text contains the given part. */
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

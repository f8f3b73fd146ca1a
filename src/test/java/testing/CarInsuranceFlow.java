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

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.application.GetMenusModel;
import com.gallaren.sekeh.utils.SekehUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test host steps shared by the insurance and car-service job tests: menu routing, screens, typing, paying. */
public final class CarInsuranceFlow {
    public static final String PHONE = "09121234567";
    public static final String PAN = "6037991234567893";

    private CarInsuranceFlow() {
    }

    /** Signs in and issues the payer's card, as the start chain and the bank leave them. */
    public static void signedInWithCard(BankHost host, long balance) {
        Session.signIn(host, PHONE);
        host.server.bank().issueCard(PAN, "12345", "321", "140512", balance, "Test Payer");
    }

    /** Routes a home-grid tile's menu target as the grid does and opens the screen it starts. */
    public static Activity openMenu(String target) {
        Activity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GetMenusModel.Menu menu = new GetMenusModel.Menu();
        menu.target = target;
        menu.title = target;
        new SekehUtils().navigateToMenu(null, menu, home, null);
        return next(home);
    }

    /** Opens the screen that from started last, as the system does. */
    public static Activity next(Activity from) {
        Intent intent = null;
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; )
            if (intent == null && i.getComponent() != null) intent = i;
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        return open(intent);
    }

    /** Waits until from starts a screen, then opens it. */
    public static Activity awaitNext(Activity from) {
        Intent[] found = new Intent[1];
        waitFor(from, () -> {
            for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; )
                if (found[0] == null && i.getComponent() != null) found[0] = i;
            return found[0] != null;
        });
        return open(found[0]);
    }

    public static Activity open(Intent intent) {
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Types one key at a time, as the keyboard does. */
    public static void type(Activity a, int id, String text) {
        EditText field = a.findViewById(id);
        field.setText("");
        for (char c : text.toCharArray()) field.append(String.valueOf(c));
    }

    public static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        idle(50);
    }

    /** Waits for a row holding a view with id to show, then taps that row. */
    public static void tapRow(Activity a, int id) {
        waitFor(a, () -> a.findViewById(id) != null && a.findViewById(id).isShown());
        View c = a.findViewById(id);
        while (!c.isClickable() && c.getParent() instanceof View) c = (View) c.getParent();
        c.performClick();
        idle(50);
    }

    /** Waits for the list to show its rows, then taps the first. */
    public static void tapFirstRow(Activity a, int listId) {
        waitFor(a, () -> ((ViewGroup) a.findViewById(listId)).getChildCount() > 0);
        ((ViewGroup) a.findViewById(listId)).getChildAt(0).performClick();
        idle(50);
    }

    /** Taps the shown view (screen or dialog) that reads text, or its nearest clickable parent. */
    public static void tapText(Activity a, String text) {
        waitFor(a, () -> texts(a).contains(text));
        List<View> views = new ArrayList<>();
        for (View root : roots(a)) collectViews(root, views);
        for (View v : views)
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
                View c = v;
                while (!c.isClickable() && c.getParent() instanceof View) c = (View) c.getParent();
                c.performClick();
                idle(50);
                return;
            }
        throw new AssertionError("no view reads " + text + " in " + texts(a));
    }

    /** Types the plate 12 ب 345 / 67 into a plate form (left, letter picker, right, region). */
    public static void typePlate(Activity a) {
        type(a, R.id.edtLeftNumber, "12");
        tap(a, R.id.txtCenterLetter);
        pick(a, "ب");
        type(a, R.id.edtRightNumber, "345");
        type(a, R.id.edtCountryCode, "67");
    }

    /** Picks a row of the shown list picker and confirms it. */
    public static void pick(Activity a, String row) {
        tapText(a, row);
        tapText(a, "تایید و بعدی");
    }

    /** Card number, PIN2, CVV2 and expiry on the payment screen, then Pay; returns the receipt screen. */
    public static Activity payByCard(Activity payment, String pan, String pin2) {
        assertTrue(payment.getClass().getSimpleName(), payment.getClass().getSimpleName().equals("PaymentCardNumberActivity"));
        type(payment, R.id.card_number, pan);
        type(payment, R.id.editViewSecPin, pin2);
        type(payment, R.id.editViewCvv2, "321");
        ((TextView) payment.findViewById(R.id.editViewYear)).setText("1405/12"); // as the expiry picker sets it
        tap(payment, R.id.paycard);
        return awaitNext(payment);
    }

    /** Whether the app sent a request on path to the stand-in. */
    public static boolean called(BankHost host, String path) {
        return host.server.requests().stream().anyMatch(r -> r.path.equals(path));
    }

    /** Runs the main looper while the stand-in answers on its own threads. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) idle(50);
        assertTrue(condition.getAsBoolean());
    }

    /** As waitFor; a failure names what the screen shows. */
    public static void waitFor(Activity screen, BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) idle(50);
        assertTrue(screen.getClass().getSimpleName() + " shows " + texts(screen), condition.getAsBoolean());
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Texts shown by the activity, its dialog fragments and its dialogs. */
    public static List<String> texts(Activity a) {
        List<View> views = new ArrayList<>();
        for (View root : roots(a)) collectViews(root, views);
        List<String> out = new ArrayList<>();
        for (View v : views) if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        return out;
    }

    public static boolean shows(Activity a, String text) {
        for (String t : texts(a)) if (t.contains(text)) return true;
        return false;
    }

    private static List<View> roots(Activity a) {
        List<View> roots = new ArrayList<>();
        roots.add(a.getWindow().getDecorView());
        if (a instanceof FragmentActivity)
            for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments())
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null)
                    roots.add(((DialogFragment) f).getDialog().getWindow().getDecorView());
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && d.getWindow() != null && !roots.contains(d.getWindow().getDecorView())) roots.add(d.getWindow().getDecorView());
        return roots;
    }

    private static void collectViews(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectViews(((ViewGroup) v).getChildAt(i), out);
    }
}

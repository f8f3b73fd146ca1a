package testing;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.gallaren.eskeef.R;

import static org.junit.Assert.assertTrue;

/** Test host steps of the insurance and car-service jobs: the payer, plates, list pickers, rows. */
public final class CarInsuranceFlow extends Screens {
    private CarInsuranceFlow() {
    }

    /** Signs in and issues the payer's card, as the start chain and the bank leave them. */
    public static void signedInWithCard(BankHost host, long balance) {
        Session.signIn(host, PHONE);
        host.server.bank().issueCard(PAN, PIN2, CVV2, "140512", balance, "Test Payer");
    }

    /** Starts the app to home and taps the grid tile of menu key target; returns the screen it opens. */
    public static Activity openMenu(String target) {
        return menu(target);
    }

    /** Waits until from starts a screen, then opens it. */
    public static Activity awaitNext(Activity from) {
        return next(from);
    }

    /** Types one key at a time into a cleared field, as the keyboard does. */
    public static void type(Activity a, int id, String text) {
        EditText field = a.findViewById(id);
        field.setText("");
        type(field, text);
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
        return payByCard(payment, pan, pin2, CVV2, EXPIRY);
    }

    /** Whether the app sent a request on path to the stand-in. */
    public static boolean called(BankHost host, String path) {
        return paths(host).contains(path);
    }
}

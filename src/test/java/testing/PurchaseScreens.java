package testing;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

/** Test host steps of the purchase jobs (top-ups, charity, loyalty): a payer with a funded card. */
public final class PurchaseScreens extends Screens {
    private PurchaseScreens() {
    }

    /** Signs the user in, issues the test card with balance, and runs the start chain to the home screen. */
    public static FragmentActivity home(BankHost host, long balance) {
        Session.signIn(host, PHONE);
        host.server.issueCard(PAN, PIN2, CVV2, EXPIRY.replace("/", ""), balance, "Test User");
        return home();
    }

    /** Taps the home-grid tile whose target is the given menu key; returns the screen it opens. */
    public static Activity openMenu(FragmentActivity home, String target) {
        return menu(home, target);
    }
}

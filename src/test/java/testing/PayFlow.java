package testing;

import android.app.Activity;

import com.gallaren.eskeef.R;

/** Test host steps of the bill jobs: a utility bill issued, looked up from its menu and paid. */
public final class PayFlow extends Screens {
    private PayFlow() {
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

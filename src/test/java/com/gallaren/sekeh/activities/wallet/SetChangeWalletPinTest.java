/*
 * Sets the wallet PIN through the PIN screen reached from wallet settings. After "yes" asks for an
 * SMS code, the tests wait until the stub server has issued one and read it back. The first types
 * it with a five-digit PIN, checks the success text and checks the PIN sent in the first setPin
 * request. The second checks a three-digit PIN and then a wrong code, each of which keeps the
 * screen open.
 */
package com.gallaren.sekeh.activities.wallet;

import android.app.Activity;
import android.widget.TextView;

import com.gallaren.eskeef.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BankHost;
import testing.Session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static testing.Screens.*;

/** Job set-change-wallet-pin: the SMS code and a new PIN set the wallet PIN. */
@RunWith(RobolectricTestRunner.class)
public class SetChangeWalletPinTest {
    private static final String PHONE = "09121234567";

    @Rule
    public BankHost host = new BankHost();

    @Test
    public void smsCodeAndNewPinSetThePin() {
        Session.signIn(host, PHONE);
        host.server.bank().services().openWallet(PHONE, 0, null);
        SetWalletPassActivity screen = pinScreen();
        // Confirming asks the server to issue the SMS code that the next lines wait for.
        tapText(screen, screen.getString(R.string.activity_check_yes));
        waitFor(() -> host.server.bank().services().lastWalletPinCode(PHONE) != null);
        String code = host.server.bank().services().lastWalletPinCode(PHONE);
        type(screen.findViewById(R.id.edtOtp), code);
        type(screen.findViewById(R.id.edtPass), "24680");
        tap(screen, R.id.btnNext);
        waitForText(screen, screen.getString(R.string.pass_changed));
        // Reads the password from the first setPin request body, so what was sent is checked, not
        // just the message.
        assertEquals("24680", host.server.requests().stream().filter(r -> r.path.endsWith("v1/wallet/setPin"))
                .findFirst().get().body.getAsJsonObject("commandParams").get("password").getAsString());
    }

    @Test
    public void shortPinOrWrongCodeKeepsTheScreen() {
        Session.signIn(host, PHONE);
        host.server.bank().services().openWallet(PHONE, 0, null);
        SetWalletPassActivity screen = pinScreen();
        tapText(screen, screen.getString(R.string.activity_check_yes));
        waitFor(() -> host.server.bank().services().lastWalletPinCode(PHONE) != null);
        // Picks a code that must differ from the issued one: "11111" if the server issued "00000",
        // else "00000".
        type(screen.findViewById(R.id.edtOtp), "00000".equals(host.server.bank().services().lastWalletPinCode(PHONE)) ? "11111" : "00000");
        // A three-digit PIN is stopped by the length message before the code is judged.
        type(screen.findViewById(R.id.edtPass), "123");
        tap(screen, R.id.btnNext);
        waitForText(screen, screen.getString(R.string.wallet_pass));

        ((TextView) screen.findViewById(R.id.edtPass)).setText("");
        // With a five-digit PIN the length check passes, so the wrong code is what is refused.
        type(screen.findViewById(R.id.edtPass), "24680");
        tap(screen, R.id.btnNext);
        waitForText(screen, "The verification code is wrong");
        assertFalse(screen.isFinishing());
        // The issued code is still on record after the refusal.
        assertNotNull(host.server.bank().services().lastWalletPinCode(PHONE));
    }

    /** Home's wallet card, the wallet's settings, their first item: the PIN screen. */
    private static SetWalletPassActivity pinScreen() {
        Activity wallet = wallet();
        tap(wallet, R.id.btn_faq);
        WalletSettingActivity settings = next(wallet);
        // Row 0 of the settings list opens the PIN screen.
        tapRow(settings.findViewById(R.id.recyclerView), 0);
        return next(settings);
    }
}

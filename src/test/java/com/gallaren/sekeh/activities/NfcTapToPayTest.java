/*
 * Exercises host card emulation end to end. The test enables the HCE feature, signs in with a
 * saved card, and turns on the NFC screen's switch so the app fetches and stores a card token. It
 * then plays a POS reader against a freshly built ManaApduService. The screen and the service meet
 * only through the token kept in the card table, which is what the service's replies are checked
 * against. A second test checks that a SELECT with one extra trailing byte is still accepted.
 */
package com.gallaren.sekeh.activities;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.hce.ManaApduService;
import com.gallaren.sekeh.model.generals.CardModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import app.dao.AppDatabaseHolder;
import testing.BankHost;
import testing.Session;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static testing.CardScreens.*;

/** Job nfc-tap-to-pay: a card token is fetched and served to the POS reader over HCE. */
@RunWith(RobolectricTestRunner.class)
public class NfcTapToPayTest {
    private static final String PHONE = "09121234567";
    private static final String PAN = "6104331122334452";
    private static final byte[] SELECT = {0x00, (byte) 0xA4, 0x04, 0x00, 0x07,
            (byte) 0xA7, 0x56, 0x00, 0x00, (byte) 0xBE, 0x20, 0x01};
    private static final byte[] READ_TOKEN = {(byte) 0x80, 0x01, 0x00, 0x00};
    private static final byte[] OK = {(byte) 0x90, 0x00};

    @Rule
    public BankHost host = new BankHost();

    @Test
    public void theReaderGetsTheTokenOfTheShownCard() throws Exception {
        // a phone with HCE; the user saved a Mellat card before
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION, true);
        Session.signIn(host, PHONE);
        host.server.issueCard(PAN, "12345", "321", "140608", 1_000_000, "Sara Ahmadi");
        host.server.bank().saveCard(PHONE, PAN, "Mellat");

        Activity home = home();
        tap(home, R.id.btn_nfc);
        Activity nfc = next(home);
        // The pager's adapter exists only once the saved cards are loaded, so the switch cannot be
        // used before this.
        waitFor(() -> ((RecyclerView) nfc.findViewById(R.id.viewpagerCardHolder)).getAdapter() != null);
        idle(400); // the pager settles on the first card
        ((SwitchCompat) nfc.findViewById(R.id.switchNfc)).setChecked(true); // asks for a token
        // Polls the card table until the token arrives; token() treats a missing card, a null
        // token and an empty one all as not yet.
        waitFor(() -> token() != null);
        idle(300);

        // the POS reader: SELECT the app's AID, then read the token record
        ManaApduService hce = Robolectric.buildService(ManaApduService.class).create().get();
        // The SELECT goes first and must answer with the OK bytes before the token read is sent.
        assertArrayEquals(OK, hce.processCommandApdu(SELECT, null));
        byte[] answer = hce.processCommandApdu(READ_TOKEN, null);
        CardModel card = AppDatabaseHolder.getDatabase().cardDao().findByName(PAN);
        assertEquals(0x1d, answer[0]);
        // The reply carries the token length at index 2 and the ASCII token from index 3, so this
        // slice must equal the stored token exactly.
        assertEquals(card.token, new String(answer, 3, answer[2], StandardCharsets.US_ASCII));
        // The last two bytes of the reply must be the OK status.
        assertArrayEquals(OK, Arrays.copyOfRange(answer, answer.length - 2, answer.length));
        tap(nfc, R.id.imageViewBack); // the user leaves the screen once paid
    }

    @Test
    public void aSelectThatEndsWithTheExpectedLengthIsAccepted() {
        // readers commonly close the SELECT with Le = 00
        byte[] select = Arrays.copyOf(SELECT, SELECT.length + 1);
        // The select built above is SELECT plus one zero byte, since Arrays.copyOf pads the extra
        // slot with 0. This service runs with no sign-in and no token.
        ManaApduService hce = Robolectric.buildService(ManaApduService.class).create().get();
        assertArrayEquals(OK, hce.processCommandApdu(select, null));
    }

    private static String token() {
        CardModel card = AppDatabaseHolder.getDatabase().cardDao().findByName(PAN);
        return card == null || card.token == null || card.token.isEmpty() ? null : card.token;
    }
}

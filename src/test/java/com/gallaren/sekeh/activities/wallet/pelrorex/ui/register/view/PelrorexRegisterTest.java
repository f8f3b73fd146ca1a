/*
 * Checks that registering the token wallet through PelrorexSteps moves on to the wallet's main
 * screen. The test also checks that registration stores the wallet id in AppPreferences and sends
 * the register request. Home is opened first so the registration starts from a signed-in app.
 */
package com.gallaren.sekeh.activities.wallet.pelrorex.ui.register.view;

import android.content.Intent;

import com.gallaren.sekeh.activities.wallet.pelrorex.PelrorexSteps;
import com.gallaren.sekeh.activities.wallet.pelrorex.ui.main.view.PelrorexMainActivity;
import com.gallaren.sekeh.utils.AppPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BankHost;
import testing.Session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Screens.*;

/** Job pelrorex-register: the registration screen (opened by its intent) registers the token wallet and moves on to it. */
@RunWith(RobolectricTestRunner.class)
public class PelrorexRegisterTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void registersWithNationalCodeAndBirthDate() {
        Session.signIn(host, PHONE);
        home();
        PelrorexRegisterActivity register = PelrorexSteps.register("0012345679");
        // The registration screen finishes and starts the next screen, whose intent is checked
        // below.
        Intent main = started(register);
        // The screen's texts are the assertion's message, so a failure shows what the registration
        // screen displayed.
        assertEquals(texts(register).toString(), PelrorexMainActivity.class.getName(), main.getComponent().getClassName());
        // Registration must leave the wallet id in preferences for later screens.
        assertEquals("98912123456701", AppPreferences.getPelrorexWalletId(register));
        assertTrue(paths(host).contains("v1/pelrorex/wallet/register"));
    }
}

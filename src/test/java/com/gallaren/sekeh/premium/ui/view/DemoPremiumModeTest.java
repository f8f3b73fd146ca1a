/*
 * Walks the demo merchant sign-in from the splash: the fixed number and code lead to
 * PremiumHomeActivity, whose grid must hold six tiles. The cancel-service form is submitted first
 * empty, then filled, and must succeed while the host's server records no request. The test ends
 * on the about screen and the logout dialog, which must return to login and clear the premium
 * flag. Each step opens the screen the previous one started, so the order of taps follows the
 * order of screens.
 */
package com.gallaren.sekeh.premium.ui.view;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.sekeh.activities.AboutActivity;
import com.gallaren.sekeh.activities.LoginActivity;
import com.gallaren.sekeh.utils.AppPreferences;

import com.gallaren.eskeef.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.databinding.ItemFormBinding;
import testing.BankHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.*;

/** Job demo-premium-mode: the reviewers' number and code open the mock merchant home, whose forms work offline; its about opens and its exit logs out. */
@RunWith(RobolectricTestRunner.class)
public class DemoPremiumModeTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void demoAccountOpensMerchantHomeAndSendsARequestWithoutTheServer() {
        Activity splash = open(new Intent().setClassName(PACKAGE, "com.gallaren.sekeh.activities.SplashActivity"));
        waitFor(splash::isFinishing);
        Activity login = next(splash);
        type(login, R.id.phone_btn, "09000000000");
        tap(login, R.id.buttonNextFinal);
        Activity ask = next(login); // the phone-state permission, answered as for an undeclared one
        ShadowActivity.PermissionsRequest request = shadowOf(ask).getLastRequestedPermission();
        // Denying the permission hands control back to login, which then starts the code screen.
        ask.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // The code screen is started by login, not by the permission screen.
        Activity token = next(login);
        idle(300);
        type(token, R.id.text_Code, "00000");
        tap(token, R.id.buttonNextFinal);
        Activity premium = next(token);
        assertEquals(PremiumHomeActivity.class, premium.getClass());
        RecyclerView grid = premium.findViewById(R.id.rclMenus);
        // The demo grid must settle at exactly six tiles.
        waitFor(() -> grid.getChildCount() == 6);

        tapText(premium, "درخواست جمع آوری");
        Activity form = next(premium);
        assertEquals(PremiumCancelMerchantServiceActivity.class, form.getClass());
        ItemFormBinding binding = binding(form);
        // Submitting with the text field empty must bring up the warning rather than finish the
        // form.
        binding.layout.performClick();
        waitForText(form, "متن درخواست خالی است.");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11)); // the warning closes by itself
        type(binding.inputText, "Closing the shop at the end of the month");
        binding.layout.performClick();
        // The success label shows the filled request was accepted, after which the form closes
        // itself.
        waitForText(form, form.getString(R.string.label_success));
        waitFor(form::isFinishing);
        // No request reached the server, so the form completed offline.
        assertTrue(host.server.requests().isEmpty());

        tap(premium, R.id.aboutButton);
        assertEquals(AboutActivity.class, next(premium).getClass());
        tap(premium, R.id.exitButton);
        ShadowDialog.getLatestDialog().findViewById(R.id.exit).performClick(); // the logout dialog's confirm
        assertEquals(LoginActivity.class, next(premium).getClass());
        // Logout must also clear the stored premium flag, read here with the old screen as
        // context.
        assertFalse(AppPreferences.isPremiumUser(premium));
    }
}

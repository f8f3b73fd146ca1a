package com.gallaren.sekeh.premium.ui.view;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.utils.AppPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import testing.BankHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.ShellScreens.*;

/** Job demo-premium-mode: the reviewer's number and code open the demo home; its requests need no server. */
@RunWith(RobolectricTestRunner.class)
public class DemoPremiumModeTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void demoNumberAndCodeOpenPremiumHomeAndARequestIsSent() {
        Activity token = tokenFor("09000000000");
        type(token.findViewById(R.id.text_Code), "00000");
        token.findViewById(R.id.buttonNextFinal).performClick();
        Activity home = next(token);
        assertEquals(PremiumHomeActivity.class, home.getClass());
        assertTrue(AppPreferences.isPremiumUser(home));

        tapText(((PremiumHomeActivity) home).getBinding().itemList, "درخواست پشتیبانی پذیرنده");
        PremiumMaintenanceActivity request = (PremiumMaintenanceActivity) next(home);
                request.getBinding().container.performClick();
        waitFor(() -> shows(request, "متن درخواست خالی است."));
        assertFalse(request.isFinishing());

        type(request.getBinding().commentInput, "POS 12 does not print");
        request.getBinding().container.performClick();
        waitFor(() -> shows(request, request.getString(R.string.label_success)));
        waitFor(request::isFinishing);
        assertTrue(host.server.requests().isEmpty());
    }

    /** The login screen takes the demo number straight to the code screen, with no registration. */
    private static Activity tokenFor(String phone) {
        Activity login = open(new Intent().setClassName(PACKAGE, "com.gallaren.sekeh.activities.LoginActivity"));
        type(login.findViewById(R.id.phone_btn), phone);
        login.findViewById(R.id.buttonNextFinal).performClick();
        Activity ask = next(login); // Dexter's permission screen: denied, as for an undeclared permission
        ShadowActivity.PermissionsRequest r = shadowOf(ask).getLastRequestedPermission();
        ask.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        idle(100);
        Activity t = next(login);
        assertEquals("com.gallaren.sekeh.activities.TokenActivity", t.getClass().getName());
        idle(300);
        return t;
    }
}

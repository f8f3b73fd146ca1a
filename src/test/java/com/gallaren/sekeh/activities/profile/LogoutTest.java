/*
 * One test drives the exit button and its confirmation dialog, then checks the next activity, the
 * recorded request paths and the stored phone number.
 */
package com.gallaren.sekeh.activities.profile;

import android.app.Activity;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.LoginActivity;
import com.gallaren.sekeh.utils.AppPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testing.BankHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Screens.*;

/** Job logout: the profile screen's exit tells the server, wipes the stored session and opens the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void exitFromProfileSignsOutAndOpensLogin() {
        Activity profile = drawer(home(host, PHONE), R.string.userProfileDrawer);
        tap(profile, R.id.btnExit);
        // ShadowDialog.getLatestDialog returns the most recently shown dialog, here the exit
        // confirmation; clicking its exit view runs the sign-out.
        ShadowDialog.getLatestDialog().findViewById(R.id.exit).performClick();
        Activity login = next(profile);
        assertEquals(LoginActivity.class, login.getClass());
        assertTrue(paths(host).contains("v1/device/deactivate"));
        // An empty stored phone number shows that the session data was wiped.
        assertEquals("", AppPreferences.getPhoneNumber(login));
    }
}

package com.gallaren.sekeh.activities.profile;

import android.app.Activity;
import android.content.Intent;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.LoginActivity;
import com.gallaren.sekeh.utils.AppPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import network.TokenRefreshService;
import testing.BankHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.ShellScreens.*;

/** Job logout: the profile's exit button tells the server, wipes the session and opens the login. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void exitTellsTheServerWipesThePhoneAndOpensLogin() {
        Activity profile = drawer(home(host, "09121234567"), R.string.userProfileDrawer);
        profile.findViewById(R.id.btnExit).performClick();
        idle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.exit).performClick();
        Intent[] login = new Intent[1];
        waitFor(() -> (login[0] = nextIntent(profile)) != null);
        assertEquals(LoginActivity.class.getName(), login[0].getComponent().getClassName());
        assertEquals(TokenRefreshService.class.getName(), shadowOf(profile).getNextStartedService().getComponent().getClassName());
        assertTrue(host.server.requests().stream().anyMatch(r -> r.path.equals("v1/device/deactivate")));
        assertEquals("", AppPreferences.getPhoneNumber(profile));
        assertTrue(profile.isFinishing());
    }
}

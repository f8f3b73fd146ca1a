package com.gallaren.sekeh.fragments;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.UpdateVersionActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BankHost;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testing.ShellScreens.*;

/** Job app-update: the drawer's update item asks the server for the latest version and shows it. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void drawerUpdateChecksTheServerAndShowsTheVersionState() {
        Activity home = home(host, "09121234567");
        tapDrawer(home, R.string.drawer_update);
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = nextIntent(home)) != null);
        assertEquals(UpdateVersionActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("v3/device/checkVersion", host.server.requests().get(host.server.requests().size() - 1).path);

        Activity update = open(started[0]);
        assertEquals(update.getString(R.string.your_versoin_updated),
                ((TextView) update.findViewById(R.id.main_title)).getText().toString());
        update.findViewById(R.id.buttonNext).performClick();
        Intent call = shadowOf(update).getNextStartedActivity();
        assertEquals("tel:02100000000", call.getDataString());
    }
}

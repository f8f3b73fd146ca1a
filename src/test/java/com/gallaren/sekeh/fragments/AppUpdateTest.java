/*
 * Checks the update offer against a version the host's server publishes. Home shows the release
 * notes and a download button, and the drawer's update page fetches the version check and offers
 * the same download. Each download tap is verified by the ACTION_VIEW intent it starts, read
 * through viewed(). With nothing published, home shows no update sheet and the page reports the
 * version as current.
 */
package com.gallaren.sekeh.fragments;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.UpdateVersionActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.BankHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.*;

/** Job app-update: a newer published build is offered on home's update sheet and by the drawer's update page. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {
    /**
     * The download address the server publishes; both download taps must view exactly this
     * address.
     */
    private static final String URL = "https://example.org/app-2.0.apk";

    @Rule
    public BankHost host = new BankHost();

    @Test
    public void newerVersionIsOfferedAndItsDownloadOpened() {
        host.server.bank().publishVersion("2.0", false, URL, "Faster transfers");
        Activity home = home(host, PHONE);
        waitForText(home, "Faster transfers");
        tapText(home, "Download 2.0");
        // viewed consumes the started intents, so the later check sees only intents started after
        // this point.
        assertEquals(URL, viewed());

        Activity update = drawer(home, R.string.drawer_update);
        assertEquals(UpdateVersionActivity.class, update.getClass());
        // The page's own load is confirmed by the version-check path among the recorded requests.
        assertTrue(paths(host).contains("v3/device/checkVersion"));
        waitForText(update, "2.0");
        assertTrue(shows(update, "Faster transfers"));
        tap(update, R.id.buttonNext);
        assertEquals(URL, viewed());
    }

    @Test
    public void currentVersionGetsNoSheetAndTheUpdatePageSaysSo() {
        FragmentActivity home = home(host, PHONE);
        // Lets home's requests finish first, so a missing sheet is not just a slow answer.
        settle();
        for (Fragment f : home.getSupportFragmentManager().getFragments())
            assertFalse(f instanceof AppUpdateBottomSheetDialogFragment);
        Activity update = drawer(home, R.string.drawer_update);
        assertEquals(update.getString(R.string.your_versoin_updated), ((TextView) update.findViewById(R.id.main_title)).getText().toString());
        assertTrue(shows(update, update.getString(R.string.call_with_support)));
    }

    /** The address of the newest page the app asked the system to view. */
    private static String viewed() {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Discards started intents that are not views, such as screens opened inside the app. The
        // result is null when none remain.
        while (i != null && !Intent.ACTION_VIEW.equals(i.getAction()))
            i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return i == null ? null : i.getDataString();
    }
}

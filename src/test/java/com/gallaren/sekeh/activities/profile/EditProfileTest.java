/*
 * Opens the profile screen from the home drawer, waits for the getProfile request, fills in the
 * form with fill and saves. The first test reads the body of the updateProfile request that was
 * sent and reopens the screen to compare the saved values. The second types an empty and then a
 * wrong national code and checks that neither save sends updateProfile. text reads a TextView's
 * current string for these comparisons.
 */
package com.gallaren.sekeh.activities.profile;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.gallaren.eskeef.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.BankServer;
import testing.BankHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.Screens.*;

/** Job edit-profile: the drawer's profile screen saves the details, after checking them. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {
    @Rule
    public BankHost host = new BankHost();

    /** The typed details reach the server and show when the screen opens again. */
    @Test
    public void savedProfileReachesTheServerAndComesBack() {
        Activity home = home(host, PHONE);
        Activity profile = drawer(home, R.string.userProfileDrawer);
        // Typing starts only after the profile fetch is recorded and a short idle has passed, so
        // the fetched profile is in before the form is filled.
        waitFor(() -> host.server.requests().stream().anyMatch(r -> r.path.endsWith("getProfile")));
        idle(200);
        fill(profile, "0499370899");
        profile.findViewById(R.id.btnSave).performClick();
        waitFor(profile, () -> shows(profile, "بروز رسانی پروفایل کاربر با موفقیت انجام شد"));
        // findFirst().get() throws if no updateProfile request was recorded, which fails the test
        // at this point.
        BankServer.Recorded sent = host.server.requests().stream().filter(r -> r.path.endsWith("updateProfile")).findFirst().get();
        assertTrue(sent.body.toString().contains("\"nationalCode\":\"0499370899\""));
        // A second profile activity is opened from the same home screen; its family name is polled
        // until it reads Ahmadi, and then its code and date must match what was saved.
        Activity again = drawer(home, R.string.userProfileDrawer);
        waitFor(() -> text(again, R.id.editTextFamily).equals("Ahmadi"));
        assertEquals("0499370899", text(again, R.id.editTextNCode));
        // The date is compared with whatever the picker set on the first screen, because the test
        // never types a date itself.
        assertEquals(text(profile, R.id.editTextDate), text(again, R.id.editTextDate));
    }

    @Test
    public void missingOrWrongNationalCodeIsRefusedBeforeTheServer() {
        Activity profile = drawer(home(host, "09121234567"), R.string.userProfileDrawer);
        waitFor(() -> host.server.requests().stream().anyMatch(r -> r.path.endsWith("getProfile")));
        idle(200);
        // An empty national code is tried first, then a code that differs from the valid one only
        // in its last digit.
        fill(profile, "");
        profile.findViewById(R.id.btnSave).performClick();
        waitFor(() -> shows(profile, "کد ملی وارد نشده است"));
        ((EditText) profile.findViewById(R.id.editTextNCode)).setText("0499370898");
        profile.findViewById(R.id.btnSave).performClick();
        waitFor(() -> shows(profile, profile.getString(R.string.nationalCodeNotValid)));
        // The idle gives any late request time to be recorded before the request list is checked.
        idle(200);
        assertFalse(profile.isFinishing());
        // Every recorded request is checked, so a single updateProfile from either save fails the
        // test.
        for (BankServer.Recorded r : host.server.requests()) assertFalse(r.path.endsWith("updateProfile"));
    }

    /** Types the details and picks the birth date from the screen's own date picker. */
    private static void fill(Activity profile, String nationalCode) {
        type(profile.findViewById(R.id.editTextName), "Sara");
        type(profile.findViewById(R.id.editTextFamily), "Ahmadi");
        type(profile.findViewById(R.id.editTextNCode), nationalCode);
        type(profile.findViewById(R.id.editTextEmail), "sara@example.org");
        // Clicking the date field opens the picker; after a short idle, the picker button with the
        // given label is tapped.
        profile.findViewById(R.id.editTextDate).performClick();
        idle(100);
        tapText(profile, "بعدی");
        // The date field must be non-empty after the picker closes, which shows that a date was
        // chosen.
        assertTrue(text(profile, R.id.editTextDate).length() > 0);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}

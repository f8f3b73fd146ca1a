/*
 * Tests the saved-numbers and saved-passengers screens opened straight from intents. Each case
 * signs in through home, seeds an item on the fake server, then opens the screen and waits for it
 * to list the item. Renaming clears the title and types a new one before the update request is
 * checked. An empty title must show a warning and send nothing. The passenger screen must show the
 * saved passenger's national code.
 */
package com.gallaren.sekeh.activities.favorites;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.favorite.MostUsedType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.charity.extras.RequestParams;
import testing.BankHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.Screens.*;

/** Job favorite-mobiles-passengers: the saved mobile numbers screen, opened by its intent, renames a number on the server. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteMobilesTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void savedNumberIsRenamed() {
        Activity saved = savedNumbers();
        tapRow(saved.findViewById(R.id.lstItems), 0);
        // After edit, the title field is cleared before typing so the new title replaces the old
        // one instead of following it.
        tap(saved, R.id.edit);
        ((EditText) saved.findViewById(R.id.editTextTitle)).setText("");
        type(saved, R.id.editTextTitle, "Dad");
        tap(saved, R.id.pay);
        waitForText(saved, " - Dad"); // the row: operator - title
        // The update request must both hit v2/most-used-id/update and carry the new title in its
        // body.
        assertTrue(host.server.requests().stream().anyMatch(r -> r.path.equals("v2/most-used-id/update")
                && r.body.toString().contains("Dad")));
    }

    @Test
    public void emptyTitleIsWarnedAndNotSent() {
        Activity saved = savedNumbers();
        tapRow(saved.findViewById(R.id.lstItems), 0);
        tap(saved, R.id.edit);
        ((EditText) saved.findViewById(R.id.editTextTitle)).setText("");
        // Saving with the cleared title must show enter_title and send no update.
        tap(saved, R.id.pay);
        waitForText(saved, saved.getString(R.string.enter_title));
        assertFalse(paths(host).contains("v2/most-used-id/update"));
    }

    @Test
    public void savedPassengerIsListed() {
        home(host, PHONE);
        settle();
        // The item is seeded on the server before the screen opens, so the screen's first load
        // already contains it.
        host.server.bank().services().saveItem(PHONE, "PASSENGER", "Ali", "{\"firstName\":\"Ali\",\"nationalCode\":\"0012345679\"}");
        Activity saved = open(new Intent(RuntimeEnvironment.getApplication(), FavoritePassenger.class));
        waitForText(saved, "0012345679");
    }

    /** Opens the screen in its manage mode (code 2) over a number the user saved earlier. */
    private Activity savedNumbers() {
        // home signs in; settle lets its startup requests finish before the item is seeded.
        home(host, PHONE);
        settle();
        host.server.bank().services().saveItem(PHONE, "MOBILE", "Mom", "09127654321");
        // The extras choose the manage mode and the MOBILE kind of saved item.
        Activity saved = open(new Intent(RuntimeEnvironment.getApplication(), FavoriteMobileActivity.class)
                .putExtra("code", 2).putExtra(RequestParams.ParamKey.FAVORITE_TYPE.getValue(), MostUsedType.MOBILE));
        // The row reads operator, dash, title, so " - Mom" shows the seeded item has loaded.
        waitForText(saved, " - Mom");
        return saved;
    }
}

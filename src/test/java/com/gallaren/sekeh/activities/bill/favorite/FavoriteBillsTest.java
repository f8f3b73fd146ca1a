/*
 * Walks the favorite bills job from an empty list to a paid bill. The host holds a 52,000 bill
 * under a phone number and a card with 1,000,000. The test adds that number through the most-used
 * picker's add sheet and returns to the favorite list, where it checks the updateFavorite request
 * and the amount shown. It then taps the row and pays by card.
 */
package com.gallaren.sekeh.activities.bill.favorite;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.favorites.MostUsedActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testing.BankHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Screens.*;

/** Job favorite-bills: a number saved as favorite is listed with its bill's amount, and the bill is paid from the list. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteBillsTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void savedBillIsListedAndPaid() {
        String[] bill = testing.PayFlow.bill(1234, 52000, 5);
        // issueBill ties the generated bill and payment ids to the phone number typed later in the
        // sheet, so the favorite's lookup finds this 52,000 bill.
        host.server.bank().issueBill("09129876543", bill[0], bill[1]);
        host.server.bank().issueCard(PAN, PIN2, CVV2, "140512", 1_000_000, "Test User");
        Activity bills = menu(home(host, PHONE), "FAVORITE_BILLS");
        assertEquals(FavoriteBillsActivity.class, bills.getClass());
        // layoutNoData must show first: with no favorites yet, the row that appears later can only
        // be the one added here.
        waitFor(bills, () -> bills.findViewById(R.id.layoutNoData).getVisibility() == View.VISIBLE);
        tap(bills, R.id.btn_add_bill);
        // The lambda works on the picker screen that the add button opens; the row tapped there is
        // what comes back to the favorite list.
        pick(bills, picker -> {
            assertEquals(MostUsedActivity.class, picker.getClass());
            // Fixed waits let the picker load and the add sheet open before their views are used.
            idle(300);
            picker.findViewById(R.id.fabAdd).performClick();
            idle(200);
            // The add form is a dialog, so its fields are looked up in the latest dialog's decor
            // view, not in the picker.
            View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            type(sheet.findViewById(R.id.edit_title), "Mom");
            type(sheet.findViewById(R.id.edit_value), "09129876543");
            sheet.findViewById(R.id.buttonNext).performClick();
            RecyclerView list = picker.findViewById(R.id.recycler_most_used);
            waitFor(picker, () -> list.getChildCount() > 0);
            tapRow(list, 0);
        });
        RecyclerView list = bills.findViewById(R.id.recycler_favorite_bills);
        waitFor(bills, () -> list.getChildCount() > 0 && shows(bills, "Mom"));
        // The favorite is saved through the host's updateFavorite request, not only on the device.
        assertTrue(paths(host).contains("v2/most-used-id/updateFavorite"));
        waitForText(bills, "52,000");
        list.getChildAt(0).performClick();
        Activity receipt = payByCard(next(bills));
        waitForText(receipt, "52,000");
        assertEquals(1_000_000 - 52_000, host.server.bank().balance(PAN));
    }
}

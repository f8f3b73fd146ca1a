/*
 * Tests the saved items screen that the drawer opens. Adding a titled number must list it and send
 * an add request, while a missing title must raise a toast and send none. Two more tests open the
 * add sheet for a vehicle or a number and recreate the activity while it shows. They then fill the
 * sheet in the new instance and wait for the add request carrying that kind. addSheet and
 * turnedWithAddSheet open the sheet, and waitForAdd polls the recorded requests.
 */
package com.gallaren.sekeh.activities.favorites;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.favorite.MostUsedType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.charity.extras.RequestParams;
import testing.BankHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static testing.ShellScreens.*;

/** Job manage-favorites: the drawer's saved items screen adds a mobile number on the server and lists it. */
@RunWith(RobolectricTestRunner.class)
public class ManageFavoritesTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void addedNumberIsSavedAndListed() {
        // The drawer_payment entry leads to the saved items screen.
        Activity saved = drawer(home(host, "09121234567"), R.string.drawer_payment);
        assertEquals(MostUsedActivity.class, saved.getClass());
        View sheet = addSheet(saved);
        type(sheet.findViewById(R.id.edit_title), "Mom");
        type(sheet.findViewById(R.id.edit_value), "09129876543");
        sheet.findViewById(R.id.buttonNext).performClick();
        RecyclerView list = saved.findViewById(R.id.recycler_most_used);
        // Both the title text and at least one list row must appear, so the added item came back
        // from the server and was bound.
        waitFor(() -> shows(saved, "Mom") && list.getChildCount() > 0);
        // noneMatch being false means at least one add request was sent.
        assertFalse(host.server.requests().stream().noneMatch(r -> r.path.equals("v2/most-used-id/add")));
    }

    @Test
    public void untitledItemIsRefusedBeforeTheServer() {
        Activity saved = drawer(home(host, "09121234567"), R.string.drawer_payment);
        View sheet = addSheet(saved);
        type(sheet.findViewById(R.id.edit_value), "09129876543");
        sheet.findViewById(R.id.buttonNext).performClick();
        idle(200);
        // The toast carries the missing-title message, and no add request goes out.
        assertEquals("عنوان مشخص نشده است", ShadowToast.getTextOfLatestToast());
        assertFalse(host.server.requests().stream().anyMatch(r -> r.path.equals("v2/most-used-id/add")));
    }

    @Test
    public void vehicleSheetShownWhileTurnedStillSaves() {
        MostUsedActivity turned = turnedWithAddSheet(MostUsedType.VEHICLE, R.id.edtLeftNumber);
        // The plate parts and title are typed into the recreated screen's dialog.
        type(inDialog(turned, R.id.edtLeftNumber), "12");
        inDialog(turned, R.id.txtCenterLetter).performClick();
        tapText(turned, "ب");
        // Confirms the letter picked in the plate sheet.
        tapText(turned, "تایید و بعدی");
        type(inDialog(turned, R.id.edtRightNumber), "345");
        type(inDialog(turned, R.id.edtCountryCode), "67");
        type(inDialog(turned, R.id.edit_title), "Car");
        inDialog(turned, R.id.buttonNext).performClick();
        waitForAdd("VEHICLE");
    }

    @Test
    public void numberSheetShownWhileTurnedStillSaves() {
        MostUsedActivity turned = turnedWithAddSheet(MostUsedType.MOBILE, R.id.edit_value);
        type(inDialog(turned, R.id.edit_title), "Mom");
        type(inDialog(turned, R.id.edit_value), "09129876543");
        inDialog(turned, R.id.buttonNext).performClick();
        waitForAdd("MOBILE");
    }

    /** Opens the saved items of the given type, its add sheet, and turns the screen while it shows. */
    private MostUsedActivity turnedWithAddSheet(MostUsedType kind, int field) {
        home(host, "09121234567");
        // The controller is kept so the activity can be recreated; setup takes it through create,
        // start and resume with the chosen item kind in the intent.
        ActivityController<MostUsedActivity> screen = Robolectric.buildActivity(MostUsedActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MostUsedActivity.class)
                        .putExtra(RequestParams.ParamKey.FAVORITE_TYPE.getValue(), kind)).setup();
        idle(300);
        screen.get().findViewById(R.id.fabAdd).performClick();
        // Looking the field up in the dialog confirms the add sheet is showing before the
        // recreate.
        inDialog(screen.get(), field);
        // recreate returns a new activity instance; the tests then work only on that instance and
        // its sheet.
        return screen.recreate().get();
    }

    private void waitForAdd(String kind) {
        // Polls until an add request whose body names the given kind has been recorded.
        waitFor(() -> host.server.requests().stream().anyMatch(r -> r.path.equals("v2/most-used-id/add")
                && r.body.toString().contains(kind)));
    }

    private static View addSheet(Activity saved) {
        // The idles let the list load before the add button is tapped and let the dialog show
        // before it is read.
        idle(300);
        saved.findViewById(R.id.fabAdd).performClick();
        idle(200);
        // The newest dialog's decor view is returned so fields inside the sheet can be found by
        // id.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }
}

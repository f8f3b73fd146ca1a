/*
 * Drives the home screen's last pager page into the custom menu editor, then checks the editor's
 * two lists and what it sends when saved. openEditor is the shared entry: it opens home for the
 * phone number, moves to the last page, taps the edit button and waits until the editor shows
 * eight chosen services and at least one candidate row. The first test moves a candidate into the
 * chosen list, checks that a tenth is refused, saves and reads the recorded updateUserCustomMenu
 * request. The second makes the server fail that call and checks the toast. texts and tapFab walk
 * a row's view tree to read its labels and press its floating button.
 */
package com.gallaren.sekeh.activities.home.custommenu;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gallaren.eskeef.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.JsonArray;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ItemListBinding;
import stubserver.BankServer;
import testing.BankHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Screens.*;

/** Job customize-home-menu: the personalised page's edit button opens the editor; an added service is saved. */
@RunWith(RobolectricTestRunner.class)
public class CustomizeHomeMenuTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void addedServiceIsSavedToTheCustomGrid() {
        // The editor opens with eight chosen services in recyclerOne, so one added row brings it
        // to nine.
        Activity editor = openEditor();
        ItemListBinding binding = binding(editor);

        // recyclerTwo holds the candidate services; the first label of its first row is the title
        // expected to reach the chosen grid.
        View row = binding.recyclerTwo.getChildAt(0);
        String title = texts(row).get(0);
        tapFab(row);
        waitFor(() -> binding.recyclerOne.getAdapter().getItemCount() == 9);
        // The ninth item is at position 8 and may not be laid out until scrolled to, so without
        // the scroll and the idle texts could miss its title.
        binding.recyclerOne.scrollToPosition(8);
        idle(100);
        assertTrue(texts(binding.recyclerOne).contains(title));
        tapFab(binding.recyclerTwo.getChildAt(0)); // the personalised grid holds nine services at most
        assertEquals(9, binding.recyclerOne.getAdapter().getItemCount());
        // layoutTwo acts as the save control, and the editor finishing is the sign that the save
        // went out.
        binding.layoutTwo.performClick();
        waitFor(editor::isFinishing);

        waitFor(() -> paths(host).contains("v3/appConfig/updateUserCustomMenu"));
        // findFirst().get() throws if no such request was recorded, but the wait above has already
        // seen its path.
        BankServer.Recorded sent = host.server.requests().stream()
                .filter(r -> r.path.equals("v3/appConfig/updateUserCustomMenu")).findFirst().get();
        JsonArray menus = sent.body.getAsJsonObject("commandParams").getAsJsonArray("menus");
        assertEquals(9, menus.size());
    }

    /** A save the server refuses is told to the user. */
    @Test
    public void refusedSaveIsReported() {
        host.server.failNext("v3/appConfig/updateUserCustomMenu");
        ItemListBinding binding = binding(openEditor());
        binding.layoutTwo.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Service is unavailable, please try again", ShadowToast.getTextOfLatestToast());
    }

    private Activity openEditor() {
        Activity home = home(host, PHONE);
        ViewPager pages = home.findViewById(R.id.viewpager);
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        idle(100);
        tap(home, R.id.btn_edit);
        Activity editor = next(home);
        assertEquals(CustomMenuActivity.class, editor.getClass());
        ItemListBinding binding = binding(editor);
        waitFor(() -> binding.recyclerOne.getAdapter().getItemCount() == 8 && binding.recyclerTwo.getChildCount() > 0);
        return editor;
    }

    private static List<String> texts(View v) {
        List<View> views = new ArrayList<>();
        find(v, TextView.class, views);
        List<String> out = new ArrayList<>();
        for (View t : views) if (!(t instanceof FloatingActionButton)) out.add(((TextView) t).getText().toString());
        return out;
    }

    private static void tapFab(View row) {
        List<View> fabs = new ArrayList<>();
        find(row, FloatingActionButton.class, fabs);
        fabs.get(0).performClick();
        idle(100);
    }
}

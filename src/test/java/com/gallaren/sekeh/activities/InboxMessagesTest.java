/*
 * Checks the inbox reached from the home drawer. A message posted on the server side appears as a
 * row, and tapping its title shows its body.
 */
package com.gallaren.sekeh.activities;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BankHost;

import static org.junit.Assert.assertEquals;
import static testing.ShellScreens.*;

/** Job inbox-messages: the drawer's inbox fetches the server's news and opens one in a sheet. */
@RunWith(RobolectricTestRunner.class)
public class InboxMessagesTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void inboxShowsTheServersNewsAndOpensIt() {
        host.server.bank().postMessage("Fuel quota", "Your fuel quota is renewed", "");
        Activity inbox = drawer(home(host, "09121234567"), R.string.drawer_messages);
        assertEquals(ActivityInbox.class, inbox.getClass());
        RecyclerView list = inbox.findViewById(R.id.recyclerView);
        // The adapter, a laid-out row and the title must all be present before tapping, since the
        // list fills only after the server answers.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0 && shows(inbox, "Fuel quota"));
        tapText(list, "Fuel quota");
        waitFor(() -> shows(inbox, "Your fuel quota is renewed"));
    }
}

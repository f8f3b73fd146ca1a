/*
 * Opens the invitation screen from the home drawer. It checks that the screen shows the user's
 * code, renders a QR bitmap and shares a send intent whose text carries that code.
 */
package com.gallaren.sekeh.activities.invitation;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallaren.eskeef.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BankHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.ShellScreens.*;

/** Job invite-friends: the drawer shows the user's own code and QR and shares the invitation text. */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendsTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void showsOwnCodeWithQrAndSharesTheInvitation() {
        Activity invite = drawer(home(host, "09121234567"), R.string.drawer_invite);
        assertEquals(SendInvitationActivity.class, invite.getClass());
        String code = ((TextView) invite.findViewById(R.id.yourCode)).getText().toString();
        // The code is passed as the assertion message, so a failure shows the actual value.
        assertTrue(code, code.startsWith("INV"));
        // The test waits until the image view holds a bitmap drawable, which is how the rendered
        // QR is detected.
        waitFor(() -> ((ImageView) invite.findViewById(R.id.imgQr)).getDrawable() instanceof BitmapDrawable);

        assertTrue(invite.findViewById(R.id.pay).getGlobalVisibleRect(new Rect())); // the share control is drawn on screen
        tapText(invite, invite.getString(R.string.share));
        // The intent started by the share tap is taken here. It must be a plain send whose extra
        // text contains the shown code.
        Intent share = shadowOf(invite).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(code));
    }
}

/*
 * Tests push messages handled by MyFirebaseMessagingService. Each test hands the service a
 * RemoteMessage built from a Bundle. If the app has been left, the service posts a notification,
 * and that notification's content intent opens home with the message and its link. If home is in
 * front, the message shows at once and nothing is posted. A message with only data keys posts
 * nothing. The deliver helper builds the notification kind of message, with gcm.n title and body
 * keys and a web_link.
 */
package com.gallaren.sekeh.controller.services.fire;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.home.HomeActivity;
import com.gallaren.sekeh.activities.web.WebViewActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import testing.BankHost;
import testing.Session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.*;

/** Job open-push-notification: a push received while the app is in the background is posted; tapping it opens home, which shows the message and follows its link. */
@RunWith(RobolectricTestRunner.class)
public class OpenPushNotificationTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void tappedNotificationOpensHomeWithTheMessageAndItsPage() {
        Session.signIn(host, PHONE);
        // The app is started through its splash activity as a launcher would start it, and the
        // splash finishes once it hands over to home.
        Activity splash = open(new Intent(Intent.ACTION_MAIN).setClassName(PACKAGE, "com.gallaren.sekeh.activities.SplashActivity"));
        waitFor(splash::isFinishing);
        // Home is built from the intent the splash started, so it gets the same extras as a normal
        // launch.
        ActivityController<?> first = Robolectric.buildActivity(HomeActivity.class, started(splash)).setup();
        settle();
        first.pause().stop(); // the user leaves the app

        // The message arrives while the only home is stopped, so the service must post a
        // notification instead of showing it.
        deliver("Autumn offer", "Half-price metro tickets this week", "https://news.example/offer");

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Only one message was delivered, so the first posted notification is the one to check.
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Autumn offer", shadowOf(posted).getContentTitle().toString());
        // Opening the notification's saved intent stands in for the user's tap, and it must lead
        // to home.
        FragmentActivity home = open(shadowOf(posted.contentIntent).getSavedIntent());
        assertEquals(HomeActivity.class, home.getClass());
        waitForText(home, "Half-price metro tickets this week");

        // The dialog's link opens the message's web_link in WebViewActivity.
        inDialog(home, R.id.text_link).performClick();
        Activity page = next(home);
        assertEquals(WebViewActivity.class, page.getClass());
        assertEquals("https://news.example/offer", page.getIntent().getStringExtra("url"));
    }

    @Test
    public void pushWhileHomeIsOpenIsShownAtOnceWithoutANotification() {
        // This home stays in front while the message arrives.
        FragmentActivity home = (FragmentActivity) home(host, PHONE);
        deliver("Card renewed", "Your new card is on its way", "https://news.example/card");
        waitForText(home, "Your new card is on its way");
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // With home in front, the message is shown in place and no notification is posted.
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
        inDialog(home, R.id.text_link).performClick();
        assertEquals("https://news.example/card", next(home).getIntent().getStringExtra("url"));
    }

    @Test
    public void dataOnlyPushPostsNothing() {
        // The bundle holds only web_link, with none of the gcm.n keys that deliver adds, so it is
        // a data-only message.
        Bundle push = new Bundle();
        push.putString("web_link", "https://news.example/offer");
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(push));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    /** Hands the service a notification message with a web link, as Firebase does. */
    private static void deliver(String title, String body, String link) {
        Bundle push = new Bundle();
        // The gcm.n keys make the bundle a notification message with a title and body, while
        // web_link and id go along as data.
        push.putString("gcm.n.e", "1");
        push.putString("gcm.n.title", title);
        push.putString("gcm.n.body", body);
        push.putString("web_link", link);
        push.putString("id", "7");
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(push));
    }
}

package com.gallaren.sekeh.activities.ticket;

import android.app.Activity;

import org.robolectric.shadows.ShadowActivity;

import java.util.function.Consumer;

import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.pick;
import static testing.Screens.started;
import static testing.Screens.waitFor;

/** Steps the ticket screens share: a picker the screen starts once its list has loaded. */
public final class TicketSteps {
    private TicketSteps() {
    }

    /** Waits until from has started a screen for a result (skipping plain starts), then picks in it;
     * the picker's start is also taken off the screen's plain starts. */
    public static void pickWhenAsked(Activity from, Consumer<Activity> choose) {
        waitFor(from, () -> {
            ShadowActivity.IntentForResult i;
            while ((i = shadowOf(from).peekNextStartedActivityForResult()) != null && i.requestCode < 0)
                shadowOf(from).getNextStartedActivityForResult();
            return i != null;
        });
        started(from);
        pick(from, choose);
    }
}

package com.gallaren.sekeh.activities.ticket;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.confirmDialog;
import static testing.Screens.find;
import static testing.Screens.pick;
import static testing.Screens.started;
import static testing.Screens.waitFor;

/** Steps the ticket screens share: a picker the screen starts once its list has loaded, a later date. */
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

    /** Turns the shown date picker's wheels (day, month, year) one day on from where it opened, then confirms. */
    public static void pickNextDay(FragmentActivity activity) {
        List<Fragment> fs = activity.getSupportFragmentManager().getFragments();
        List<View> wheels = new ArrayList<>();
        find(((DialogFragment) fs.get(fs.size() - 1)).getDialog().getWindow().getDecorView(), NumberPicker.class, wheels);
        NumberPicker day = (NumberPicker) wheels.get(0), month = (NumberPicker) wheels.get(1), year = (NumberPicker) wheels.get(2);
        if (day.getValue() < day.getMaxValue()) day.setValue(day.getValue() + 1);
        else if (month.getValue() < 12) month.setValue(month.getValue() + 1);
        else {
            year.setValue(year.getValue() + 1);
            month.setValue(1);
        }
        confirmDialog(activity);
    }
}

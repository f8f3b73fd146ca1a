/*
 * Text listener for the airport filter field. It keeps the last applied query and the lists the
 * filter task needs: all airports, the main adapter and the recents. On every edit it posts an
 * AirportFilterTask to run 750 ms later. Earlier posts are not cancelled, and the task decides
 * whether anything changed by comparing the text with lastQuery.
 */
package com.gallaren.sekeh.activities.ticket.airplane.info.airports;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

import java.util.List;

class AirportSearchWatcher implements TextWatcher {

    final AirportPickerActivity activity;
    final List airports;
    final AirportPickerActivity.AirportAdapter adapter;
    final List recents;
    /**
     * Starts as "", so a task that runs while the field is still empty finds no change and does
     * nothing.
     */
    private String lastQuery;

    AirportSearchWatcher(AirportPickerActivity activity, List airports,
                         AirportPickerActivity.AirportAdapter adapter, List recents) {
        this.activity = activity;
        this.airports = airports;
        this.adapter = adapter;
        this.recents = recents;
        this.lastQuery = "";
    }

    /**
     * Static accessors let AirportFilterTask read and update the private query without a getter on
     * each instance.
     */
    static String getQuery(AirportSearchWatcher watcher) {
        return watcher.lastQuery;
    }

    static void setQuery(AirportSearchWatcher watcher, String query) {
        watcher.lastQuery = query;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * The Handler is tied to the looper of the thread that reports the edit, so the task runs on
     * that thread too, where it may touch views. Each edit adds its own delayed task.
     */
    @Override
    public void afterTextChanged(Editable first) {
        // filter after a short pause in typing
        new Handler().postDelayed(new AirportFilterTask(this, first), 750);
    }
}

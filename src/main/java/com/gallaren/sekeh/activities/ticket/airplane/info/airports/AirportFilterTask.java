/*
 * Runs a delayed airport filter pass for AirportSearchWatcher. When the field's text differs from
 * the watcher's last query, it stores the new query. It then rebuilds the adapter's displayed rows
 * from the airports that pass matchesQuery and redraws the list. The recents block is shown only
 * when the query is empty and a recents list exists.
 */
package com.gallaren.sekeh.activities.ticket.airplane.info.airports;

import android.text.Editable;
import android.view.View;

import com.gallaren.sekeh.activities.ticket.airplane.models.AirportCity;
import com.gallaren.sekeh.utils.CollectionUtils;

import java.util.List;

class AirportFilterTask implements Runnable {
    private final AirportSearchWatcher watcher;
    private final Editable text;

    AirportFilterTask(AirportSearchWatcher watcher, Editable text) {
        this.watcher = watcher;
        this.text = text;
    }

    private boolean matchesQuery(AirportCity x) {
        return x.equals(AirportSearchWatcher.getQuery(watcher));
    }

    @Override
    public void run() {
        // The text is read when the task runs, not when it was posted. Once one task has stored
        // the current text, later tasks with the same text see no change and skip the refresh.
        if (!AirportSearchWatcher.getQuery(watcher).equals(text.toString())) {
            AirportSearchWatcher.setQuery(watcher, text.toString());
            List newList = (List) CollectionUtils.filter(watcher.airports, this::matchesQuery);
            // Only the adapter's displayedItems copy is cleared. watcher.airports keeps the full
            // list for the next filter pass.
            watcher.adapter.displayedItems.clear();
            watcher.adapter.displayedItems.addAll(newList);
            watcher.adapter.notifyDataSetChanged();
            watcher.activity.layoutRecents.setVisibility(AirportSearchWatcher.getQuery(watcher).length() == 0 && watcher.recents != null ? View.VISIBLE : View.GONE);
        }
    }
}

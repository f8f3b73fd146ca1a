/*
 * Called when the search text of a filterable list changes.
 */
package app.filter;

import com.gallaren.sekeh.adapter.SimpleAdapter;

public interface FilterListener {
    void onFilter(SimpleAdapter itemAdapter, CharSequence search, boolean activated);
}

/*
 * Removes entries by varargs ids, supplies a swipe-refresh listener, shows a filter.
 */
package app.history3;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public interface HistoryListView {
    void removeByIds(long... ids);

    SwipeRefreshLayout.OnRefreshListener getRefreshListener();

    void showFilter();

}

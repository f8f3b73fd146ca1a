/*
 * Watches a RecyclerView's scrolling and asks the subclass for the next page when the last visible
 * position comes within visibleThreshold of the end. The loading flag and previousTotalItemCount
 * together allow only one request at a time. A load counts as finished only when the item count
 * grows, and a shrinking count restarts paging.
 */
package pagination;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {


    private int visibleThreshold = 5;

    private int currentPage = 0;

    private int previousTotalItemCount = 0;

    /**
     * Starts true, so the first growth in item count is what clears it and records the list's
     * size.
     */
    private boolean loading = true;

    private int startingPageIndex = 0;

    RecyclerView.LayoutManager layoutManager;

    public EndlessScrollListener(LinearLayoutManager layout) {
        layoutManager = layout;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int lastVisibleItemPosition = 0;
        int totalItemCount = layoutManager.getItemCount();

        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            // get maximum element within the list
            lastVisibleItemPosition = getLastVisiblePosition(lastVisibleItemPositions);
        } else if (layoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }


        // the list shrank, so start paging over
        if (totalItemCount < previousTotalItemCount) {
            this.currentPage = this.startingPageIndex;
            this.previousTotalItemCount = totalItemCount;
            if (totalItemCount == 0) {
                this.loading = true;
            }
        }

        // new items arrived, so the previous load is finished
        if (loading && (totalItemCount > previousTotalItemCount)) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }


        // With threshold 5, 20 items and last visible position 16, 16 + 5 = 21 > 20, so page 1 is
        // requested with a total of 20. loading then stays true until the count grows past 20.
        if (!loading && (lastVisibleItemPosition + visibleThreshold) > totalItemCount) {
            currentPage++;
            onLoadMore(currentPage, totalItemCount, view);
            loading = true;
        }
    }

    /**
     * Returns the largest position among the spans, or 0 for an empty array.
     */
    public int getLastVisiblePosition(int[] lastVisibleItemPositions) {
        int maximum = 0;
        for (int i = 0; i < lastVisibleItemPositions.length; i++) {
            if (i == 0) {
                maximum = lastVisibleItemPositions[i];
            } else if (lastVisibleItemPositions[i] > maximum) {
                maximum = lastVisibleItemPositions[i];
            }
        }
        return maximum;
    }


    /**
     * page is 1 on the first call, because currentPage is incremented before each call.
     */
    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);

}

/*
 * Extends RecyclerView with a PagerSnapHelper attached during construction, so every fling or drag
 * ends on a single item. Two paths feed the one piece of state, currentPosition. When scrolling
 * goes idle, the adapter position of the snapped child is taken, and an explicit scrollToPosition
 * passes its target directly. Both go through changePage, which updates the position and notifies
 * the listeners only when the position really differs.
 */
package com.gallaren.sekeh.custom.rvp.recyclerviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView that pages: a fling or drag settles on one item, and each settled change of item
 * is reported to the page listeners with the old and the new position.
 */
public class RecyclerViewPager extends RecyclerView {

    /**
     * Attached once in the three-argument constructor, which both shorter constructors chain to,
     * so every instance snaps.
     */
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final List<OnPageChangedListener> listeners = new ArrayList<>();
    /**
     * Starts at 0, so a first settle on item 0 reports nothing.
     */
    private int currentPosition;

    public RecyclerViewPager(@NonNull Context context) {
        this(context, null);
    }

    public RecyclerViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewPager(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        snapHelper.attachToRecyclerView(this);
    }

    public void addOnPageChangedListener(OnPageChangedListener listener) {
        listeners.add(listener);
    }

    /** The position of the item the pager has settled on (0 before any paging). */
    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        // The jump is reported here. A later idle settle on the same item is then dropped by the
        // equality check in changePage.
        changePage(position);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Only the idle state means the snap has finished. findSnapView also needs a layout
        // manager, so one without it is skipped.
        if (state == SCROLL_STATE_IDLE && getLayoutManager() != null) {
            View snapView = snapHelper.findSnapView(getLayoutManager());
            if (snapView != null) {
                int position = getChildAdapterPosition(snapView);
                // A child with no adapter position, such as one being removed, gives NO_POSITION,
                // and that settle is ignored.
                if (position != NO_POSITION) changePage(position);
            }
        }
    }

    private void changePage(int position) {
        // Settling again on the page already current fires nothing.
        if (position == currentPosition) return;
        int old = currentPosition;
        currentPosition = position;
        // Iterates over a copy, so a listener may add another listener inside its callback without
        // a ConcurrentModificationException. The added listener first hears the next change.
        for (OnPageChangedListener listener : new ArrayList<>(listeners)) {
            listener.onPageChanged(old, position);
        }
    }

    public interface OnPageChangedListener {
        void onPageChanged(int oldPosition, int newPosition);
    }
}

// Stand-in for the DiscreteScrollView library's view (not served by any registry): a horizontal
// RecyclerView carousel that settles with one item centred and lets an item transformer restyle
// the items by their distance from the centre.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

/**
 * A RecyclerView that always lays items out in one horizontal row and snaps one item to the
 * centre. On each scroll or layout change it gives every child to the item transformer, with the
 * child's offset from the centre measured in child widths. The library can also run vertically
 * through its orientation setting, which this stub cannot.
 */
public class DiscreteScrollView extends RecyclerView {
    private DiscreteScrollItemTransformer itemTransformer;

    public DiscreteScrollView(@NonNull Context context) {
        this(context, null);
    }

    public DiscreteScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscreteScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                applyItemTransformer();
            }
        });
        addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> applyItemTransformer());
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof InfiniteScrollAdapter) {
            scrollToPosition(((InfiniteScrollAdapter<?>) adapter).getStartPosition());
        }
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        this.itemTransformer = transformer;
        applyItemTransformer();
    }

    /** Adapter position of the item nearest the centre, or NO_POSITION when there is none. */
    public int getCurrentItem() {
        View centred = findCentredChild();
        return centred == null ? NO_POSITION : getChildAdapterPosition(centred);
    }

    private View findCentredChild() {
        float centre = getWidth() / 2f;
        View best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float distance = Math.abs((child.getLeft() + child.getRight()) / 2f - centre);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = child;
            }
        }
        return best;
    }

    private void applyItemTransformer() {
        if (itemTransformer == null) {
            return;
        }
        float centre = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float width = Math.max(1, child.getWidth());
            float position = ((child.getLeft() + child.getRight()) / 2f - centre) / width;
            itemTransformer.transformItem(child, position);
        }
    }
}

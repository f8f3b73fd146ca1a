/*
 * Adds a gap of spacing below only the last adapter item of a RecyclerView, and leaves every other
 * item and every other side unchanged.
 */
package com.gallaren.sekeh.custom.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public class BottomSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public BottomSpaceItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        int postion = parent.getChildAdapterPosition(view);
        // With five items only position 4 matches; if no adapter is attached, requireNonNull
        // throws a NullPointerException.
        if (postion == Objects.requireNonNull(parent.getAdapter()).getItemCount() - 1)
            rect.bottom = spacing;
    }
}

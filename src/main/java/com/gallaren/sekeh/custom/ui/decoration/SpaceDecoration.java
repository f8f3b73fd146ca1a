/*
 * Insets every item by spacing pixels on all four sides. Two neighbours therefore end up 2 ×
 * spacing apart, while an item at the list edge gets one spacing.
 */
package com.gallaren.sekeh.custom.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The same space on every side of each item.
 */
public class SpaceDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public SpaceDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        rect.set(spacing, spacing, spacing, spacing);
    }
}

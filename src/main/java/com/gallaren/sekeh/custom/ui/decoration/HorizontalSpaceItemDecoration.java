/*
 * Gives every RecyclerView item spacing on its left and right, so neighbours sit 2 × spacing apart
 * (16 for spacing 8) while the outer edges get 8.
 */
package com.gallaren.sekeh.custom.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public HorizontalSpaceItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        rect.left = spacing;
        rect.right = spacing;
    }
}

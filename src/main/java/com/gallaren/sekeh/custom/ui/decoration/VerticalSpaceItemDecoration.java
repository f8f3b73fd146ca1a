/*
 * Gives every RecyclerView item spacing above and below, so stacked items sit 2 × spacing apart
 * (20 for spacing 10) while the first and last get 10 at the list edge.
 */
package com.gallaren.sekeh.custom.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public VerticalSpaceItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        rect.top = spacing;
        rect.bottom = spacing;

    }
}

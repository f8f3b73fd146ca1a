// Stand-in for the EasyViewIndicator library's RecyclerViewIndicator (not served by any
// registry): a row of dots, one per item of a RecyclerView, with the item nearest the list's
// centre drawn as the selected dot.
package com.kingfisher.easyviewindicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewIndicator extends View {
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RecyclerView recyclerView;
    private int itemCount;
    private int currentPosition;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recycler, int dx, int dy) {
            int centred = findCentredPosition();
            if (centred != RecyclerView.NO_POSITION) {
                setCurrentPosition(centred);
            }
        }
    };

    public RecyclerViewIndicator(Context context) {
        this(context, null);
    }

    public RecyclerViewIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        selectedPaint.setColor(a.getColor(0, Color.DKGRAY));
        a.recycle();
        unselectedPaint.setColor(Color.LTGRAY);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
        }
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(scrollListener);
        forceUpdateItemCount();
    }

    /** Reads the item count again from the RecyclerView's adapter. */
    public void forceUpdateItemCount() {
        RecyclerView.Adapter<?> adapter = recyclerView == null ? null : recyclerView.getAdapter();
        itemCount = adapter == null ? 0 : adapter.getItemCount();
        currentPosition = Math.max(0, Math.min(currentPosition, itemCount - 1));
        requestLayout();
        invalidate();
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
        invalidate();
    }

    private int findCentredPosition() {
        float centre = recyclerView.getWidth() / 2f;
        View best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            float distance = Math.abs((child.getLeft() + child.getRight()) / 2f - centre);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = child;
            }
        }
        return best == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(best);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = (int) (Math.max(1, itemCount) * 12 * density);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((int) (12 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (itemCount == 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float radius = 3 * density;
        float gap = 12 * density;
        float startX = (getWidth() - (itemCount - 1) * gap) / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < itemCount; i++) {
            canvas.drawCircle(startX + i * gap, cy, i == currentPosition ? radius * 1.4f : radius,
                    i == currentPosition ? selectedPaint : unselectedPaint);
        }
    }
}

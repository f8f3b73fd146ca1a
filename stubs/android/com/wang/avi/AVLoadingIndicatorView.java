// Stand-in for the AVLoadingIndicatorView library's view (not served by any registry): a loading
// indicator that draws a ring of dots whose bright head turns while the view is shown.
package com.wang.avi;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A View that, while attached and shown, posts a tick every 100 ms that moves the bright head one
 * dot round a ring of eight and redraws. The library instead draws whichever indicator style its
 * indicatorName attribute names, in its indicatorColor. This stub draws only this ring, reads no
 * attributes from attrs and takes its colour from the theme's colorAccent.
 */
public class AVLoadingIndicatorView extends View {
    private static final int DOTS = 8;
    private static final long STEP_MS = 100;
    private static final int DEFAULT_SIZE_DP = 40;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int head;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            head = (head + 1) % DOTS;
            invalidate();
            postDelayed(this, STEP_MS);
        }
    };

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        paint.setColor(a.getColor(0, Color.DKGRAY));
        a.recycle();
        paint.setStyle(Paint.Style.FILL);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        float radius = Math.min(width, height) / 2f;
        float dot = radius / 5f;
        int baseAlpha = paint.getAlpha();
        for (int i = 0; i < DOTS; i++) {
            double angle = 2 * Math.PI * i / DOTS - Math.PI / 2;
            int age = (head - i + DOTS) % DOTS;
            paint.setAlpha(255 - age * (200 / DOTS));
            canvas.drawCircle(cx + (float) Math.cos(angle) * (radius - dot),
                    cy + (float) Math.sin(angle) * (radius - dot), dot * (1f - age * 0.06f), paint);
        }
        paint.setAlpha(baseAlpha);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateAnimation();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    private void updateAnimation() {
        removeCallbacks(tick);
        if (isAttachedToWindow() && isShown()) {
            postDelayed(tick, STEP_MS);
        }
    }
}

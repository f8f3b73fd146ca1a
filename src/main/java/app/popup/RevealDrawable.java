/*
 * Draws a captured bitmap and then a filled circle over it. The circle's radius animates from zero
 * up to the distance from a center point to the farthest corner of the bounds. Once the bounds get
 * a positive size, the drawable sets the center itself, defaulting to the bottom-right corner, and
 * starts the animation. Each animator frame stores the new radius and invalidates, so draw
 * repaints with it. A RevealCallback hears when the animation starts and when it ends.
 */
package app.popup;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.animation.DecelerateInterpolator;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ValueAnimator;

public class RevealDrawable extends RevealDrawableBase {
    private RevealCallback callback;
    private Paint paint;
    private Bitmap bitmap;
    private Point center;

    /**
     * Animation length in milliseconds, passed to setDuration.
     */
    private long duration = 500;
    private int radius;
    private int currentRadius;

    private int width;
    private int height;

    private PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER);

    private ValueAnimator animator = new ValueAnimator();

    public RevealDrawable() {
        super();
        initPaint();
    }

    private void initPaint() {
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setColor(Color.GRAY);
    }

    @Override
    public void setRevealCallback(RevealCallback callback) {
        this.callback = callback;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT);

        // The bitmap is drawn with no transfer mode and the circle after it with SRC_OVER, so the
        // circle covers the bitmap where they overlap.
        paint.setXfermode(null);

        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, paint);
        }


        paint.setXfermode(xfermode);

        if (center != null) {
            canvas.drawCircle(center.x, center.y, currentRadius, paint);
        }

    }

    public RevealDrawable setColor(int color) {
        paint.setColor(color);
        return this;
    }

    public RevealDrawable setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    public RevealDrawable setCenter(Point center) {
        this.center = center;

        // Example: bounds of 100x200 with center (30, 50) give distances of 70 and 150, so radius
        // is (int) sqrt(4900 + 22500) = 165. Called before the bounds are known, width and height
        // are 0.
        int maxDistanceX = Math.max(center.x, width - center.x);
        int maxDistanceY = Math.max(center.y, height - center.y);

        this.radius = (int) Math.sqrt(maxDistanceX * maxDistanceX + maxDistanceY * maxDistanceY);
        return this;
    }

    public void start() {
        if (callback != null) {
            callback.onRevealStart();
        }

        // Listeners are removed before cancelling, so cancelling a running reveal does not fire
        // the old onRevealEnd.
        animator.removeAllListeners();
        if (animator.isRunning()) {
            animator.cancel();
        }

        animator.removeAllUpdateListeners();
        animator.setIntValues(0, radius);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentRadius = (Integer) animation.getAnimatedValue();
                invalidateSelf();

            }
        });

        animator.addListener(new AnimatorListenerAdapter() {


            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                if (callback != null) {
                    callback.onRevealEnd();
                }
            }
        });
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        // height is only updated once the width is positive
        if ((this.width = bounds.right - bounds.left) > 0 && (this.height = bounds.bottom - bounds.top) > 0) {
            invalidateSelf();


            if (center == null) {
                center = new Point(width, height);
            }

            // Rerun even for a center given earlier, because radius depends on the width and
            // height just set.
            setCenter(center);
            start();
        }
    }
}

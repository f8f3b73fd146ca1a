/*
 * Scales and shifts the frame's first child, either when code calls zoomTo or from a two-finger
 * pinch that the frame takes from its children. Both paths read and write the one scale field. A
 * pinch reuses the child's present translation divided by that scale, so the offset stays in
 * unscaled pixels while the factor changes.
 */
package com.gallaren.sekeh.zoom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A frame whose content can be zoomed and moved: by the code through zoomTo, and by a pinch while
 * zoom is enabled. The content is scaled from its top-left corner.
 */
public class ZoomLayout extends FrameLayout {
    private static final long ANIMATION_MS = 300;

    private boolean zoomEnabled = true;
    private float scale = 1f;
    private final ScaleGestureDetector pinch;

    public ZoomLayout(Context context) {
        this(context, null);
    }

    public ZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pinch = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                View content = getContent();
                if (content != null) {
                    // A pinch multiplies the kept scale by the detector's step factor, so at scale
                    // 2 a factor of 1.1 gives 2.2. Dividing the translation by the old scale and
                    // letting zoomTo multiply by the new one turns a 100 px shift at scale 2 into
                    // 50 unscaled pixels, then into 110 px at 2.2.
                    zoomTo(scale * detector.getScaleFactor(), content.getTranslationX() / scale,
                            content.getTranslationY() / scale, false);
                }
                return true;
            }
        });
    }

    public void setZoomEnabled(boolean enabled) {
        zoomEnabled = enabled;
    }

    /**
     * Scales the content to zoom and moves it by x and y, given in unscaled content pixels.
     */
    public void zoomTo(float zoom, float x, float y, boolean animate) {
        View content = getContent();
        // The scale is stored even when there is no child, so a later pinch starts from it.
        scale = zoom;
        if (content == null) {
            return;
        }
        content.setPivotX(0);
        content.setPivotY(0);
        if (animate) {
            content.animate().scaleX(zoom).scaleY(zoom).translationX(x * zoom).translationY(y * zoom)
                    .setDuration(ANIMATION_MS).start();
        } else {
            content.setScaleX(zoom);
            content.setScaleY(zoom);
            content.setTranslationX(x * zoom);
            content.setTranslationY(y * zoom);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The gesture is taken from the children only once a second finger is down, so single taps
        // and scrolls still reach them.
        return zoomEnabled && event.getPointerCount() > 1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!zoomEnabled) {
            return super.onTouchEvent(event);
        }
        // While zoom is on, every event goes to the detector and the frame claims it by returning
        // true; the detector reports scaling only for multi-finger gestures.
        pinch.onTouchEvent(event);
        return true;
    }

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }
}

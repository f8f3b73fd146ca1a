/*
 * Reports where a finger was lifted on a view, both relative to the view and on screen. The
 * constructor registers itself as the view's touch listener and makes the view clickable. On
 * ACTION_UP inside the view's bounds, it calls the release listener. It returns false every time,
 * so the view's own handling still runs.
 */
package app.popup;

import android.annotation.SuppressLint;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

public class TouchPositionListener implements View.OnTouchListener {
    private View view;
    private TouchReleaseListener listener;

    public TouchPositionListener(View view, TouchReleaseListener listener) {
        this.view = view;
        this.listener = listener;
        view.setOnTouchListener(this);
        this.view.setClickable(true);
    }

    public static TouchPositionListener create(View view, TouchReleaseListener listener) {
        return new TouchPositionListener(view, listener);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {


        if (event.getAction() == MotionEvent.ACTION_UP) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            if (x < 0 || x > v.getWidth() || y < 0 || y > v.getHeight()) {
                return false;
            }

            if (listener != null) {
                int[] location = new int[2];
                v.getLocationOnScreen(location);
                // Example: a lift at (20, 30) on a view at screen position (100, 400) reports
                // offset (20, 30) and location (120, 430).
                listener.onTouchReleased(view, new Point(x, y), new Point(location[0] + x, location[1] + y));
            }
        }
        return false;
    }

    public interface TouchReleaseListener {
        void onTouchReleased(View touchView, Point offset, Point location);
    }
}

/*
 * Stand-in for the SlideUp-Android library (com.mancj.slideup), which no registry here serves: a
 * panel view that slides in from the bottom or top edge and slides away again. Only the members
 * the app calls.
 */
package com.mancj.slideup;

import android.view.Gravity;
import android.view.View;

public class SlideUp {

    public enum State { HIDDEN, SHOWED }

    private final View view;
    private final int gravity;
    private State state;

    SlideUp(View view, State startState, int gravity) {
        this.view = view;
        this.gravity = gravity;
        this.state = startState;
        if (startState == State.HIDDEN) {
            view.setVisibility(View.GONE);
        }
    }

    public boolean isVisible() {
        return state == State.SHOWED;
    }

    public void show() {
        state = State.SHOWED;
        view.setVisibility(View.VISIBLE);
        view.setTranslationY(offscreen());
        view.animate().translationY(0).setDuration(250).setListener(null).start();
    }

    public void hide() {
        state = State.HIDDEN;
        view.animate().translationY(offscreen()).setDuration(250).withEndAction(() -> view.setVisibility(View.GONE)).start();
    }

    private float offscreen() {
        float height = view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
        return (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP ? -height : height;
    }
}

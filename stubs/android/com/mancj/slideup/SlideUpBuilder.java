/*
 * Stand-in for the SlideUp-Android library's builder (com.mancj.slideup), which no registry here
 * serves. Only the members the app calls.
 */
package com.mancj.slideup;

import android.view.Gravity;
import android.view.View;

public class SlideUpBuilder {
    private final View view;
    private SlideUp.State startState = SlideUp.State.HIDDEN;
    private int gravity = Gravity.BOTTOM;

    public SlideUpBuilder(View view) {
        this.view = view;
    }

    public SlideUpBuilder withStartState(SlideUp.State state) {
        this.startState = state;
        return this;
    }

    public SlideUpBuilder withStartGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public SlideUp build() {
        return new SlideUp(view, startState, gravity);
    }
}

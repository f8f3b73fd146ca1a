/*
 * Re-enables the owning login screen's next button once an animation it is attached to finishes;
 * the start and repeat callbacks do nothing.
 */
package com.gallaren.sekeh.activities;

import android.view.animation.Animation;

class AnimationEndListener implements Animation.AnimationListener {
    final LoginActivity owner;

    AnimationEndListener(LoginActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.nextButton.setClickable(true);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}

/*
 * Animates a button and its three wire views together. In center mode it records the button's
 * first on-screen position in AppPreferences and moves the button toward the point in parentView.
 * Otherwise it reads that stored "x-y" string back and moves the button to it. In both modes the
 * button and all three wires are scaled over the same duration, and the end of the button's scale
 * animation updates the callback and NewCoinLuck.isRunning. For each of the three known button
 * ids, a center call must come before a reset call so that a stored position exists to parse.
 */
package com.gallaren.sekeh.activities.newgame;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.utils.AppPreferences;

public class ButtonAnimator {
    /**
     * Holds the last parsed "x-y" pair and is shared across calls. A button whose id matches none
     * of the three known ids reuses the values left by the previous call, and the initial empty
     * strings cannot be parsed as floats.
     */
    String[] coordinates = {"", ""};

    public ButtonAnimator(AnimationCallback callback) {
        this.callback = callback;
    }

    AnimationCallback callback;

    /**
     * Implemented by the caller. Only a finished centering animation calls setBusy(false).
     */
    public interface AnimationCallback {
        void setBusy(boolean system);
    }


    /**
     * Masking screenLayout with SCREENLAYOUT_SIZE_MASK keeps only the size class bits, so the
     * result is true for LARGE or XLARGE and false for SMALL, NORMAL or an undefined size.
     */
    public boolean isLargeScreen(Context context) {
        boolean isLarge = (context.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_XLARGE;
        boolean isLarge2 = (context.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_LARGE;
        return isLarge || isLarge2;


    }

    /**
     * width and height are used as the start and end values of scaleX and scaleY on all four
     * views. For example, 1 and 1.3 grows each view by 30%. duration is truncated to whole
     * milliseconds, and parentView[0] and parentView[1] give the center target.
     */
    public void animateButton(Context context, View wire1, View wire2, View wire3, View button, float width, float height, boolean center, float[] parentView, float duration) {

        int[] location = new int[2];
        // Fills location with screen coordinates, which are saved as text such as "120-480".
        button.getLocationOnScreen(location);


        ObjectAnimator moveX, moveY;
        //Center Animation Enabled
        if (center) {
            // A position is saved only while the stored string is empty, so the first centering
            // wins and later centerings cannot overwrite it with an already-moved position.
            if (button.getId() == R.id.btn_a && AppPreferences.getLocationXyA(context).equals(""))
                AppPreferences.setLocationXyA(context, location[0] + "-" + location[1]);
            else if (button.getId() == R.id.btn_b && AppPreferences.getLocationXyB(context).equals(""))
                AppPreferences.setLocationXyB(context, location[0] + "-" + location[1]);
            else if (button.getId() == R.id.btn_c && AppPreferences.getLocationXyC(context).equals(""))
                AppPreferences.setLocationXyC(context, location[0] + "-" + location[1]);

            if (isLargeScreen(context)) {
                // Centers the button horizontally on parentView[0]; the width halving is integer
                // division. Large screens lift the button 1.8 heights above parentView[1] instead
                // of 1.5: for a 100 px tall button that is 180 px against 150 px.
                moveX = ObjectAnimator.ofFloat(button, "x", parentView[0] - button.getWidth() / 2);
                moveY = ObjectAnimator.ofFloat(button, "Y", parentView[1] - button.getHeight() * 1.8f);
            } else {
                moveX = ObjectAnimator.ofFloat(button, "x", parentView[0] - button.getWidth() / 2);
                moveY = ObjectAnimator.ofFloat(button, "Y", parentView[1] - button.getHeight() * 1.5f);
            }
        }
        //Center Animation Disabled: it means that we want to reset view location to its original position
        else {
            // Splitting on "-" turns "120-480" into {"120", "480"}.
            if (button.getId() == R.id.btn_a)
                coordinates = AppPreferences.getLocationXyA(context).split("-");
            else if (button.getId() == R.id.btn_b)
                coordinates = AppPreferences.getLocationXyB(context).split("-");
            else if (button.getId() == R.id.btn_c)
                coordinates = AppPreferences.getLocationXyC(context).split("-");

            moveX = ObjectAnimator.ofFloat(button, "x", Float.parseFloat(coordinates[0]));
            moveY = ObjectAnimator.ofFloat(button, "Y", Float.parseFloat(coordinates[1]));

            if (isLargeScreen(context)) {
                moveX = ObjectAnimator.ofFloat(button, "x", Float.parseFloat(coordinates[0]));
                moveY = ObjectAnimator.ofFloat(button, "Y", Float.parseFloat(coordinates[1]));
            } else {
                moveX = ObjectAnimator.ofFloat(button, "x", Float.parseFloat(coordinates[0]));
                // On other screens the restored Y is raised by a seventh of the height, using
                // integer division. For a 140 px button that is 20 px higher.
                moveY = ObjectAnimator.ofFloat(button, "Y", Float.parseFloat(coordinates[1]) - (button.getHeight() / 7));

            }
        }
        moveX.setDuration((int) duration);
        moveY.setDuration((int) duration);

        // The button and the wires share the same scale range and duration, so they grow or shrink
        // in step.
        ObjectAnimator btnSX = ObjectAnimator.ofFloat(button, "scaleX", width, height);
        ObjectAnimator btnSY = ObjectAnimator.ofFloat(button, "scaleY", width, height);

        ObjectAnimator tipAS1X = ObjectAnimator.ofFloat(wire1, "scaleX", width, height);
        ObjectAnimator tipAS1Y = ObjectAnimator.ofFloat(wire1, "scaleY", width, height);

        ObjectAnimator tipAS2X = ObjectAnimator.ofFloat(wire2, "scaleX", width, height);
        ObjectAnimator tipAS2Y = ObjectAnimator.ofFloat(wire2, "scaleY", width, height);

        ObjectAnimator tipAS3X = ObjectAnimator.ofFloat(wire3, "scaleX", width, height);
        ObjectAnimator tipAS3Y = ObjectAnimator.ofFloat(wire3, "scaleY", width, height);

        btnSX.setDuration((int) duration);
        btnSY.setDuration((int) duration);

        tipAS1X.setDuration((int) duration);
        tipAS1Y.setDuration((int) duration);

        tipAS2X.setDuration((int) duration);
        tipAS2Y.setDuration((int) duration);

        tipAS3X.setDuration((int) duration);
        tipAS3Y.setDuration((int) duration);


        AnimatorSet btnS = new AnimatorSet();
        AnimatorSet tipAS1 = new AnimatorSet();
        AnimatorSet tipAS2 = new AnimatorSet();
        AnimatorSet tipAS3 = new AnimatorSet();

        btnS.play(btnSX).with(btnSY);

        tipAS1.play(tipAS1X).with(tipAS1Y);

        tipAS2.play(tipAS2X).with(tipAS2Y);

        tipAS3.play(tipAS3X).with(tipAS3Y);


        // Each scale set and both move animators start here independently, with no ordering
        // between them.
        btnS.start();

        tipAS1.start();

        tipAS2.start();

        tipAS3.start();


        moveX.start();
        moveY.start();

        // Only the button's scale set carries a listener, so the state changes below follow its
        // end rather than the end of the move animators.
        btnS.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Ending a centering both releases the busy state and marks the game as running.
                // Ending a reset only clears the running flag and leaves the busy state untouched.
                if (center) {
                    callback.setBusy(false);
                    NewCoinLuck.isRunning = true;
                } else NewCoinLuck.isRunning = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });


    }
}

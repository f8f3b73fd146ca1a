// Stand-in for the Skeleton library's ViewSkeletonScreen (not served by any registry): while
// shown, the bound view is swapped in its parent for a placeholder layout that pulses; hide()
// puts the view back.
package com.ethanhua.skeleton;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewSkeletonScreen implements SkeletonScreen {
    private final View target;
    private final int layoutRes;
    private final int duration;
    private View placeholder;
    private ObjectAnimator pulse;

    private ViewSkeletonScreen(Builder builder) {
        this.target = builder.view;
        this.layoutRes = builder.layoutRes;
        this.duration = builder.duration;
    }

    @Override
    public void show() {
        ViewGroup parent = (ViewGroup) target.getParent();
        // When load() was never called, this stub shows nothing, unlike the library, whose builder
        // falls back to its own default skeleton layout.
        if (placeholder != null || parent == null || layoutRes == 0) {
            return;
        }
        placeholder = LayoutInflater.from(target.getContext()).inflate(layoutRes, parent, false);
        int index = parent.indexOfChild(target);
        parent.removeViewAt(index);
        parent.addView(placeholder, index, target.getLayoutParams());
        // The placeholder fades its alpha between 1 and 0.4 here, unlike the library, which runs a
        // shimmer across the skeleton by default.
        pulse = ObjectAnimator.ofFloat(placeholder, View.ALPHA, 1f, 0.4f);
        pulse.setDuration(duration);
        pulse.setRepeatMode(ValueAnimator.REVERSE);
        pulse.setRepeatCount(ValueAnimator.INFINITE);
        pulse.start();
    }

    @Override
    public void hide() {
        if (placeholder == null) {
            return;
        }
        pulse.cancel();
        ViewGroup parent = (ViewGroup) placeholder.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(placeholder);
            parent.removeViewAt(index);
            parent.addView(target, index, target.getLayoutParams());
        }
        placeholder = null;
    }

    public static class Builder {
        private final View view;
        private int layoutRes;
        private int duration = 1000;

        Builder(View view) {
            this.view = view;
        }

        /** The placeholder layout shown instead of the view. */
        public Builder load(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        /** Length in milliseconds of one pulse of the placeholder. */
        public Builder duration(int duration) {
            this.duration = duration;
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}

// Stand-in for the DiscreteScrollView library's ScaleTransformer (not served by any registry):
// the centred item is full size and items shrink towards the minimum scale as they move away.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public class ScaleTransformer implements DiscreteScrollItemTransformer {
    private final float minScale;

    private ScaleTransformer(float minScale) {
        this.minScale = minScale;
    }

    @Override
    public void transformItem(View item, float position) {
        float distance = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - minScale) * distance;
        item.setPivotX(item.getWidth() / 2f);
        item.setPivotY(item.getHeight() / 2f);
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {
        private float minScale = 0.8f;

        public Builder setMinScale(float scale) {
            this.minScale = scale;
            return this;
        }

        public ScaleTransformer build() {
            return new ScaleTransformer(minScale);
        }
    }
}

package anim;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Turns a coin icon once around its vertical axis (one second), the way a tossed coin flips. The
 * second view is the icon drawn over the coin; flipImmediately drops the turn on both views.
 */
public class IconFlipAnimation extends Animation {
    private final View coinView;
    private final View iconView;
    private final Camera camera = new Camera();
    private float centerX;
    private float centerY;

    public IconFlipAnimation(View coinView, View iconView) {
        this.coinView = coinView;
        this.iconView = iconView;
        setDuration(1000);
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        centerX = width / 2f;
        centerY = height / 2f;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        Matrix matrix = t.getMatrix();
        camera.save();
        camera.rotateY(360f * interpolatedTime);
        camera.getMatrix(matrix);
        camera.restore();
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }

    /**
     * The end of a whole turn is the coin as it was, so both views are simply left unturned.
     */
    public void flipImmediately() {
        coinView.clearAnimation();
        iconView.clearAnimation();
    }
}

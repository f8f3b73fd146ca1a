package app.ui.animation;

/**
 * Told when the check view's tick has finished drawing.
 */
public interface AnimationEndListener {
    void onAnimationEnd();
}

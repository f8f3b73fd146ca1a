/*
 * A threshold at a fixed size whose subclass decides whether it has been reached.
 */
package app.threshold;

public abstract class ThresholdItem {
    private final float size;

    public ThresholdItem(float size) {
        this.size = size;
    }

    float getValue() {
        return size;
    }

    public abstract boolean isReached();
}

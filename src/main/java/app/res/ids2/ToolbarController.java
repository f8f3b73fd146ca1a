package app.res.ids2;

/**
 * All setters return nothing, so toolbar calls cannot be chained.
 */
public interface ToolbarController {
    void reset();

    void setAlpha(float f);

    void setScale(float f);

    void setVisible(boolean z);
}

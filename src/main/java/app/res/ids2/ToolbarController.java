/*
 * Contract for resetting a toolbar and changing its alpha, scale and visibility.
 */
package app.res.ids2;

public interface ToolbarController {
    void reset();

    void setAlpha(float alpha);

    void setScale(float scale);

    void setVisible(boolean visible);
}

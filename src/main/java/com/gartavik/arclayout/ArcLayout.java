/*
 * Clips the view's content to a shape with one curved edge, using the clip-path mechanism of
 * ShapeOfView. The constructor sets defaults, then readAttributes overrides them from XML and
 * installs a path creator. That creator reads arcHeight, arcPosition and cropDirection each time a
 * path is built. The setters change those fields and call requiresShapeUpdate, so the next path
 * built reflects the new values.
 */
package com.gartavik.arclayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Path;
import android.util.AttributeSet;

import com.gallaren.eskeef.R;

import io.github.florent37.shapeofview.ShapeOfView;
import io.github.florent37.shapeofview.manager.ClipPathManager;

public class ArcLayout extends ShapeOfView {
    /**
     * Chooses the curved edge: 1 bottom, 2 top, 3 left, 4 right, as traced in createClipPath; any
     * other value yields an empty path.
     */
    private int arcPosition;
    /**
     * 1 bows the curve into the view; any other value makes it bulge outward and cuts the two
     * corners of that edge instead.
     */
    private int cropDirection;
    /**
     * Depth of the curve in pixels; with 0 every branch draws a straight edge.
     */
    private int arcHeight = 0;

    public ArcLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Defaults are top edge, cropped inside; they are also passed as fallbacks when an XML
        // attribute is absent.
        this.arcPosition = 2;
        this.cropDirection = 1;
        readAttributes(context, attributeSet);
    }

    private void readAttributes(Context context, AttributeSet attributeSet) {
        if (attributeSet != null) {
            // A TypedArray has to be recycled after use, which is why recycle follows the three
            // lookups.
            TypedArray attributes = context.obtainStyledAttributes(attributeSet, R.styleable.ArcLayout);
            this.arcHeight = attributes.getDimensionPixelSize(R.styleable.ArcLayout_shape_arc_height, this.arcHeight);
            this.arcPosition = attributes.getInteger(R.styleable.ArcLayout_shape_arc_position, this.arcPosition);
            this.cropDirection = attributes.getInteger(R.styleable.ArcLayout_shape_arc_cropDirection, this.cropDirection);
            attributes.recycle();
        }
        // Installed even when attributeSet is null, so a view built without XML still clips using
        // the default fields.
        super.setClipPathCreator(new ClipPathManager.ClipPathCreator() {
            @Override
            public boolean requiresBitmap() {
                return false;
            }

            @Override
            public Path createClipPath(int width, int height) {
                Path path = new Path();
                // Fields are read through ArcLayout.this at build time, so values set after
                // construction take effect without a new creator.
                boolean cropInside = ArcLayout.this.cropDirection == 1;
                int position = ArcLayout.this.arcPosition;
                // Position 1 keeps the top and curves the bottom edge. A quadratic curve's
                // midpoint is a quarter of each end plus half the control point. With height 100
                // and arcHeight 10, the inside case puts the control point at y 80 and the curve's
                // middle at y 90, arcHeight deep. The outside case starts and ends at y 90 and
                // reaches y 100 at the center.
                if (position == 1) {
                    path.moveTo(0.0f, 0.0f);
                    if (cropInside) {
                        path.lineTo(0.0f, height);
                        // width / 2 is integer division, so for width 101 the control point sits
                        // at x 50.
                        path.quadTo(width / 2, height - (ArcLayout.this.arcHeight * 2), width, height);
                    } else {
                        path.lineTo(0.0f, height - ArcLayout.this.arcHeight);
                        path.quadTo(width / 2, height + ArcLayout.this.arcHeight, width, height - ArcLayout.this.arcHeight);
                    }
                    path.lineTo(width, 0.0f);
                } else if (position == 2) {
                    if (cropInside) {
                        path.moveTo(0.0f, height);
                        path.lineTo(0.0f, 0.0f);
                        path.quadTo(width / 2, ArcLayout.this.arcHeight * 2, width, 0.0f);
                        path.lineTo(width, height);
                    } else {
                        path.moveTo(0.0f, ArcLayout.this.arcHeight);
                        path.quadTo(width / 2, -ArcLayout.this.arcHeight, width, ArcLayout.this.arcHeight);
                        path.lineTo(width, height);
                        path.lineTo(0.0f, height);
                    }
                } else if (position == 3) {
                    path.moveTo(width, 0.0f);
                    if (cropInside) {
                        path.lineTo(0.0f, 0.0f);
                        path.quadTo(ArcLayout.this.arcHeight * 2, height / 2, 0.0f, height);
                    } else {
                        path.lineTo(ArcLayout.this.arcHeight, 0.0f);
                        path.quadTo(-ArcLayout.this.arcHeight, height / 2, ArcLayout.this.arcHeight, height);
                    }
                    path.lineTo(width, height);
                } else if (position == 4) {
                    path.moveTo(0.0f, 0.0f);
                    if (cropInside) {
                        path.lineTo(width, 0.0f);
                        path.quadTo(width - (ArcLayout.this.arcHeight * 2), height / 2, width, height);
                    } else {
                        path.lineTo(width - ArcLayout.this.arcHeight, 0.0f);
                        path.quadTo(ArcLayout.this.arcHeight + width, height / 2, width - ArcLayout.this.arcHeight, height);
                    }
                    path.lineTo(0.0f, height);
                } else {
                    // An unknown position returns the empty path without calling close.
                    return path;
                }
                path.close();
                return path;
            }
        });
    }

    public int getArcHeight() {
        return this.arcHeight;
    }

    public int getArcPosition() {
        return this.arcPosition;
    }

    public int getCropDirection() {
        return this.cropDirection;
    }

    public void setArcHeight(int arcHeight) {
        this.arcHeight = arcHeight;
        // requiresShapeUpdate asks ShapeOfView to rebuild the path, and the creator picks up the
        // new field value.
        requiresShapeUpdate();
    }

    public void setArcPosition(int arcPosition) {
        this.arcPosition = arcPosition;
        requiresShapeUpdate();
    }

    public void setCropDirection(int cropDirection) {
        this.cropDirection = cropDirection;
        requiresShapeUpdate();
    }
}

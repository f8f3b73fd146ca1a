package app.ripple;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;

import uk.co.samuelwall.materialtaptargetprompt.extras.PromptUtils;
import uk.co.samuelwall.materialtaptargetprompt.extras.PromptFocal;
import uk.co.samuelwall.materialtaptargetprompt.extras.PromptOptions;

/**
 * Draws a circle growing from a touch center, plus a path fixed at start; bounds are a square 2 *
 * maxRadius wide around the center.
 */
public class TouchRipple extends PromptFocal {
  Paint paint;
  Path path;
  float drawRadius;
  float maxRadius;
  int alpha;
  int baseAlpha;
  PointF center;
  RectF bounds;
  float radius;

  public TouchRipple() {
    paint = new Paint();
    paint.setAntiAlias(true);
    center = new PointF();
    bounds = new RectF();
  }

  /**
   * The angle is in degrees; 0 points along +x, and because the canvas y axis grows downward, 90
   * points down. For example, angle 90, radius 10 and centerY 50 give y 60.
   */
  private float circleX(float angle, float radius, float centerX) {
    return centerX + radius * (float) Math.cos(Math.toRadians(angle));
  }

  private float circleY(float angle, float radius, float centerY) {
    return centerY + radius * (float) Math.sin(Math.toRadians(angle));
  }

  // Point at the given angle, the bounds' width plus the given distance away from the center.
  @Override public PointF calculateAngleEdgePoint(float angle, float distanceFromEdge) {
    float radius = bounds.width() + distanceFromEdge;
    float x = circleX(angle, radius, bounds.centerX());
    float y = circleY(angle, radius, bounds.centerY());
    return new PointF(x, y);
  }

  @Override public boolean contains(float x, float y) {
    return PromptUtils.isPointInCircle(x, y, center, radius);
  }

  @Override public void draw(Canvas canvas) {
    if (mDrawRipple) {
      // The paint is shared with the path drawn below, so its color and alpha are saved here and
      // restored after the circle.
      int originalAlpha = paint.getAlpha();
      int originalcolor = paint.getColor();

      // A fully transparent color falls back to white for the ripple circle.
      if (originalcolor == 0) {
        paint.setColor(0xffffffff);
      }

      // Alpha is set after the color because setColor also replaces the alpha channel.
      paint.setAlpha(alpha);
      canvas.drawCircle(center.x, center.y, drawRadius, paint);

      // Color is restored before alpha for the same reason; the reverse order would lose the saved
      // alpha.
      paint.setColor(originalcolor);
      paint.setAlpha(originalAlpha);
    }

    // Drawn on every call, active or not, using the alpha set by setColour or update. path is
    // assigned only in update.
    canvas.drawPath(getPath(), paint);
  }

  @Override public RectF getBounds() {
    return bounds;
  }

  @Override public Path getPath() {
    return path;
  }

  /**
   * maxRadius must be set first, because the bounds are computed only here. For example, maxRadius
   * 40 at (100, 100) gives bounds 60..140 on both axes.
   */
  @Override public void prepare(PromptOptions params, float x, float y) {
    center.set(x, y);
    bounds.left = x - maxRadius;
    bounds.top = y - maxRadius;
    bounds.right = x + maxRadius;
    bounds.bottom = y + maxRadius;
  }

  @Override public void prepare(PromptOptions params, View view,
      int[] viewBoundsInWindow) {
    int[] locationInWindow = new int[2];
    view.getLocationInWindow(locationInWindow);

    // The center is relative to the viewBoundsInWindow origin, and integer halving truncates. A
    // view at window x 120 inside an origin at x 20, width 51, gives 100 + 25 = 125.
    prepare(params, locationInWindow[0] - viewBoundsInWindow[0] + view.getWidth() / 2,
        locationInWindow[1] - viewBoundsInWindow[1] + view.getHeight() / 2);
  }

  @Override public void setColour(int color) {
    paint.setColor(color);
    // Keeps the color's own alpha so that update scales from it.
    baseAlpha = Color.alpha(color);
    paint.setAlpha(baseAlpha);
  }

  @Override public void update(PromptOptions params, float startRadiusPercent,
      float startOpacityPercent) {
    // For example, baseAlpha 200 with startOpacityPercent 0.5 gives 100; the path radius is the
    // same fraction of maxRadius.
    paint.setAlpha((int) (baseAlpha * startOpacityPercent));
    radius = maxRadius * startRadiusPercent;
    path = new Path();
    path.addCircle(center.x, center.y, radius, Path.Direction.CW);
  }

  @Override public void updateRipple(float radiusProgress, float opacityProgress) {
    drawRadius = radiusProgress * maxRadius;
    // The inherited opacity is scaled and truncated, e.g. 255 * 0.4 gives 102.
    alpha = (int) (mBaseRippleAlpha * opacityProgress);
  }

  /**
   * Returns this for chaining. Call it before prepare so the bounds use the new value.
   */
  public TouchRipple setMaxRadius(float maxRadius) {
    this.maxRadius = maxRadius;
    return this;
  }
}

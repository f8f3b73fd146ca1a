/*
 * Custom view that draws an animated check mark: an outlined circle grows, a filled disc grows
 * inside it, and a two-stroke tick is drawn once the circle finishes. onSizeChanged derives the
 * center and sizes from the view bounds, then builds the paints and animators, which start at once
 * when the size is non-zero. Update listeners write animated values into shared int fields and
 * call invalidate, and onDraw reads those fields. When the tick animation ends, the registered
 * listener, if any, is notified.
 */
package app.ui.animation;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.BounceInterpolator;

import androidx.annotation.Px;

import com.gallaren.eskeef.R;

public class AnimatedCheckView extends View {
    int centerX;
    int centerY;
    int baseSize;

    int circleRadius;
    int fillRadius;

    int tickOffset;
    int tickSize;
    int tickOffsetX;
    int tickOffsetY;

    private Paint circlePaint;
    private Paint fillPaint;
    private Paint tickPaint;

    AnimationEndListener listener;
    ValueAnimator circleAnimator, fillAnimator, tickAnimator;

    public AnimatedCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must run after baseSize and tickSize are set, because the animator ranges are fixed from
     * them when created; onSizeChanged keeps that order.
     */
    @SuppressLint("RestrictedApi")
    public void initPaintsAndAnimators() {
        //outer circle
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(5);
        circlePaint.setColor(Color.RED);
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(4);
        circlePaint.setColor(Color.WHITE);

        circleAnimator = ValueAnimator.ofInt(0, baseSize);
        circleAnimator.setDuration(1000);
        circleAnimator.setInterpolator(new BounceInterpolator());
        circleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                circleRadius = (int) animation.getAnimatedValue();
                invalidate();
            }
        });
        circleAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            // The tick starts only after the outer circle finishes its 1000 ms bounce.
            @Override
            public void onAnimationEnd(Animator animation) {
                tickAnimator.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });


        //inner circle
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.GREEN);
        fillPaint.setColor(getContext().getResources().getColor(R.color.green));


        // The disc stops 10 pixels short of the circle radius and leaves a ring; with baseSize 37
        // it grows to 27, starting 500 ms after the circle.
        fillAnimator = ValueAnimator.ofInt(0, baseSize -10);
        fillAnimator.setDuration(1000);
        fillAnimator.setStartDelay(500);
        fillAnimator.setInterpolator(new BounceInterpolator());
        fillAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fillRadius = (int) animation.getAnimatedValue();
                invalidate();
            }
        });
        // startAnimations runs before tickAnimator is created below; this works because the
        // circle's end callback, which starts the tick, fires only after the animation has run.
        if (baseSize != 0) {
            startAnimations();
        }


        //tick
        tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeWidth(5);
        tickPaint.setColor(Color.WHITE);
        tickAnimator = ValueAnimator.ofInt(-tickSize, tickSize * 2);
        tickAnimator.setDuration(500);
        tickAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        tickAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                tickOffset = (int) animation.getAnimatedValue();
                // Splits one value into two strokes: with tickSize 9, values from -9 to -1 extend
                // the short stroke, and values from 0 to 18 extend the long stroke.
                if (tickOffset < 0) {
                    tickOffsetX = tickOffset;
                    tickOffsetY = 0;
                } else {
                    tickOffsetX = 0;
                    tickOffsetY = tickOffset;
                }
                invalidate();
            }
        });
        tickAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) listener.onAnimationEnd();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Requires initPaintsAndAnimators to have run, since the animators are null before that.
     */
    public void startAnimations() {
        circleAnimator.start();
        fillAnimator.start();
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawCircle(centerX, centerY, circleRadius, circlePaint);
        canvas.drawCircle(centerX, centerY, fillRadius, fillPaint);

        // Short stroke: its end point equals its start while tickOffsetX is -tickSize and reaches
        // the corner at zero; with tickSize 9 it runs from (centerX-10, centerY-1) to (centerX-1,
        // centerY+8).
        canvas.drawLine(centerX - tickSize - (tickSize / 4) + 1,
                centerY - tickSize / 4 + 1,
                centerX + tickOffsetX - (tickSize / 4) + 1,
                centerY + tickSize + tickOffsetX - (tickSize / 4) + 1,
                tickPaint);
        // Long stroke: it has zero length while tickOffsetY is 0 and rises up and to the right to
        // (centerX+16, centerY-11) when the offset reaches 18 with tickSize 9.
        canvas.drawLine(centerX - tickSize / 4,
                centerY + tickSize - tickSize / 4,
                centerX + tickOffsetY - (tickSize / 4),
                centerY + tickSize - tickOffsetY - (tickSize / 4),
                tickPaint);
    }


    @Override
    protected void onSizeChanged(@Px int width, @Px int height, @Px int oldw, @Px int oldh) {
        super.onSizeChanged(width, height, oldw, oldh);

        centerX = width / 2;
        centerY = height / 2;

        // For a 400 by 300 view the center is (200, 150), baseSize is 37 and tickSize is 9.
        baseSize = Math.min(width, height) / 8;

        tickSize = baseSize / 4;
        // Starts the short stroke at zero length, so no part of the tick shows before its
        // animation runs.
        tickOffsetX = -tickSize;

        initPaintsAndAnimators();
    }

    public void setiAnimatorListener(AnimationEndListener listener) {
        this.listener = listener;
    }

}

/*
 * Paints a swipe-progress indicator onto its host view's canvas in two modes. While idle it draws
 * a trigger circle sized by triggerPercentage and a bar filled by pullPercentage; each setter
 * zeroes the other value, so only one of them shows. startAnimation switches to a looping colour
 * pulse that requests a new frame on every draw, and stopAnimation plays a one-second finish
 * before draw falls back to the idle mode. All geometry comes from setBounds.
 */
package com.obvezo.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

final class SwipeProgressDrawer {
    /**
     * One easing curve, shared by all instances, shapes both the pulse growth and the widening
     * band of the finish.
     */
    private static final Interpolator interpolator = new FastOutSlowInInterpolator();
    private final Paint paint = new Paint();
    private final RectF layerBounds = new RectF();
    /**
     * Start of the 2000 ms pulse cycle; setTrigger and setPullPercentage reset it to 0.
     */
    private long startTime;
    /**
     * Nonzero while the one-second finish plays; draw clears it once that second has passed.
     */
    private long stopTime;
    private boolean looping;
    private Rect bounds = new Rect();
    private View view;
    private float pullPercentage;
    private float triggerPercentage;
    private int firstColor;
    private int secondColor;
    private int thirdColor;
    private int fourthColor;

    public SwipeProgressDrawer(View view) {
        this.view = view;
        firstColor = 0xb3000000;
        secondColor = 0x80000000;
        thirdColor = 0x4d000000;
        fourthColor = 0x1a000000;
    }

    /**
     * Circle of radius centerX, half the width, scaled about the centre by the eased percent: 0
     * draws nothing and 1 spans the full width.
     */
    private void drawPulse(Canvas canvas,
                           float centerX, float centerY,
                           int color,
                           float percent) {
        paint.setColor(color);
        canvas.save();
        canvas.translate(centerX, centerY);
        float interpolatedTime = interpolator.getInterpolation(percent);
        canvas.scale(interpolatedTime, interpolatedTime);
        canvas.drawCircle(0, 0, centerX, paint);
        canvas.restore();
    }

    /**
     * Draw the center circle.
     *
     * @param canvas the canvas.
     * @param centerX the center x.
     * @param centerY the center y.
     */
    private void drawCenterCircle(Canvas canvas, int centerX, int centerY) {
        paint.setColor(firstColor);
        // A trigger of 1 gives a radius of half the width; 0.5 gives a quarter.
        canvas.drawCircle(centerX, centerY, centerX * triggerPercentage, paint);
    }


    /**
     * Draw the bar.
     * @param canvas the canvas.
     * @param width the width.
     * @param height the height.
     */
    private void drawBar(Canvas canvas, int width, int height) {
        // Faint track across the whole width, then the filled part; for example, width 400 at 0.25
        // fills 100 pixels.
        paint.setColor(0x1a000000);
        canvas.drawRect(0, 0, width, height, paint);
        paint.setColor(firstColor);
        canvas.drawRect(0, 0, width * pullPercentage, height, paint);
    }

    void startAnimation() {
        // A second call while looping is ignored, so the cycle's startTime is kept.
        if (!looping) {
            triggerPercentage = 0;
            pullPercentage = 0;
            startTime = AnimationUtils.currentAnimationTimeMillis();
            looping = true;
            view.postInvalidate();
        }
    }

    void stopAnimation() {
        if (looping) {
            triggerPercentage = 0;
            pullPercentage = 0;
            stopTime = AnimationUtils.currentAnimationTimeMillis();
            looping = false;
            view.postInvalidate();
        }
    }

    /**
     * Clears the bar value and startTime so that only the trigger circle shows.
     */
    void setTrigger(float trigger) {
        this.triggerPercentage = trigger;
        pullPercentage = 0;
        startTime = 0;
        ViewCompat.postInvalidateOnAnimation(view);
    }

    /**
     * Set the progress percentage.
     *
     * @param percentage the progress COMPLETE percentage.
     */
    void setPullPercentage(float percentage) {
        triggerPercentage = 0;
        this.pullPercentage = percentage;
        startTime = 0;
        ViewCompat.postInvalidateOnAnimation(view);
    }

    /**
     * Set the bounds.
     *
     * @param left the left.
     * @param top the top.
     * @param right the right.
     * @param bottom the bottom.
     */
    void setBounds(int left, int top, int right, int bottom) {
        bounds.left = left;
        bounds.top = top;
        bounds.right = right;
        bounds.bottom = bottom;
    }

    void setColors(int first, int second, int third, int fourth) {
        firstColor = first;
        secondColor = second;
        thirdColor = third;
        fourthColor = fourth;
    }

    /**
     * Draws the pulse animation while looping or finishing, otherwise the trigger circle and the bar.
     *
     * @param canvas the canvas.
     */
    void draw(Canvas canvas) {
        int width = bounds.width();
        int height = bounds.height();
        int centerX = width / 2;
        int centerY = height / 2;
        // The saved count lets every exit path, including the early return, undo the clip and
        // translation.
        int saveCount = canvas.save();
        canvas.clipRect(bounds);
        canvas.translate(bounds.left, bounds.top);

        if (looping || stopTime > 0) {
            long curTime = AnimationUtils.currentAnimationTimeMillis();
            // realTime is the position within a 2000 ms cycle and animationTime counts the
            // finished cycles; progress maps the cycle onto 0..100, so 1300 ms into a cycle gives
            // 65.
            long realTime = (curTime - startTime) % 2000;
            long animationTime = (curTime - startTime) / 2000;
            float progress = realTime / 20f;
            boolean canvasSaved = false;

            if (!looping) {
                // Finishing: a transparent layer growing from the center for one second.
                if (curTime - stopTime >= 1000) {
                    // Once a second has passed since stopAnimation, stopTime is cleared so later
                    // draws take the idle branch, and the canvas is restored before returning.
                    stopTime = 0;
                    canvas.restoreToCount(saveCount);
                    return;
                } else {
                    // Elapsed time since stopping is scaled to 0..1, so 400 ms gives 0.4; the
                    // eased value times half the width sets the half-width of a centred band.
                    float offsetTime = (curTime - stopTime) % 1000 / 10f / 100f;
                    float halfWidth = width / 2;
                    float offsetHorizon = interpolator.getInterpolation(offsetTime) * halfWidth;
                    layerBounds.set(centerX - offsetHorizon, 0, offsetHorizon + centerX, height);
                    // Draws the rest of this pass into a layer over that band, which is composited
                    // with alpha 0 on restore.
                    canvas.saveLayerAlpha(layerBounds, 0, 0);
                    canvasSaved = true;
                }
            }
            // During the first whole cycle the background stays firstColor; after that it changes
            // with each quarter of the cycle, so progress 65 gives secondColor.
            if (animationTime == 0) {
                canvas.drawColor(firstColor);
            } else if (progress >= 0f && progress < 25f) {
                canvas.drawColor(fourthColor);
            } else if (progress >= 25f && progress < 50f) {
                canvas.drawColor(firstColor);
            } else if (progress >= 50f && progress < 75f) {
                canvas.drawColor(secondColor);
            } else {
                canvas.drawColor(thirdColor);
            }

            // Up to five pulses overlap, each growing over its own span of progress; at progress
            // 30 the secondColor pulse is at 0.6 and the thirdColor pulse at 0.1.
            if (progress >= 0f && progress <= 25f) {
                float percentage = (progress + 25f) * 2f / 100f;
                drawPulse(canvas, centerX, centerY, firstColor, percentage);
            }

            if (progress >= 0f && progress <= 50f) {
                float percentage = 2f * progress / 100f;
                drawPulse(canvas, centerX, centerY, secondColor, percentage);
            }

            if (progress >= 25f && progress <= 75f) {
                float percentage = (progress - 25f) * 2f / 100f;
                drawPulse(canvas, centerX, centerY, thirdColor, percentage);
            }

            if (progress >= 50f && progress <= 100f) {
                float percentage = (progress - 50f) * 2f / 100f;
                drawPulse(canvas, centerX, centerY, fourthColor, percentage);
            }

            if (progress >= 75f && progress <= 100f) {
                float percentage = (progress - 75f) * 2f / 100f;
                drawPulse(canvas, centerX, centerY, firstColor, percentage);
            }

            // Only while finishing: restoring drops the masking layer, and a fresh clipped save
            // lets the trigger circle be drawn over the result.
            if (triggerPercentage > 0 && canvasSaved) {
                canvas.restoreToCount(saveCount);
                saveCount = canvas.save();
                canvas.clipRect(bounds);
                drawCenterCircle(canvas, centerX, centerY);
            }
            // Keeps requesting frames while looping or finishing; requests stop after the finish
            // returns early above.
            ViewCompat.postInvalidateOnAnimation(view);
        } else {
            // When idle, each indicator is drawn only while its value lies in (0, 1].
            if (triggerPercentage > 0 && triggerPercentage <= 1.0) {
                drawCenterCircle(canvas, centerX, centerY);
            }
            if (pullPercentage > 0 && pullPercentage <= 1.0) {
                drawBar(canvas, width, height);
            }
        }
        canvas.restoreToCount(saveCount);
    }
}

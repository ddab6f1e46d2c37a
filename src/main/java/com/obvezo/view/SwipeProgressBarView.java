package com.obvezo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.obvezo.utils.CacheUtils;

/**
 * Thin bar view that passes progress calls to a SwipeProgressDrawer and paints it over its own
 * content.
 */
public class SwipeProgressBarView extends View implements SwipeProgressController {
    private SwipeProgressDrawer drawer;
    private int strokeWidth;

    public SwipeProgressBarView(Context context) {
        this(context, null);
    }

    public SwipeProgressBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeProgressBarView(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        initialize();
    }

    private void initialize() {
        drawer = new SwipeProgressDrawer(this);
        // The desired height is 4dp in pixels. Width has no desired size, so it comes only from
        // the parent's spec.
        strokeWidth = CacheUtils.dpToPx(getContext(), 4f);
        // Replaces the drawer's default translucent black colors with four opaque colors.
        drawer.setColors(0xff00ddff, 0xff99cc00, 0xffffbb33, 0xffff4444);
    }

    @Override
    public void startProgress() {
        drawer.startAnimation();
    }

    @Override
    public void stopProgress() {
        drawer.stopAnimation();
    }

    @Override
    public void draw(Canvas canvas) {
        // super.draw runs first so the drawer paints over the view's background.
        super.draw(canvas);
        drawer.draw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Bounds are in the view's own coordinates, so the origin is always 0,0 and only the size
        // follows the layout.
        drawer.setBounds(0, 0, right - left, bottom - top);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a desired width of 0, an AT_MOST or UNSPECIFIED parent gives a width of 0. Only
        // EXACTLY gives the bar a width.
        int width = resolveMeasure(0, widthMeasureSpec, 0);
        int height = resolveMeasure(strokeWidth, heightMeasureSpec, 0);
        setMeasuredDimension(width, height);
    }

    /**
     * Resolves a size from a desired size and a spec. Under AT_MOST a smaller spec wins and is
     * flagged as too small: desired 12 with spec 8 gives 8 with MEASURED_STATE_TOO_SMALL set.
     * Child state bits are masked with MEASURED_STATE_MASK and OR-ed in.
     */
    public static int resolveMeasure(int desiredSize, int measureSpec, int childState) {
        int measureResult = desiredSize;
        final int specMode = MeasureSpec.getMode(measureSpec);
        final int specSize = MeasureSpec.getSize(measureSpec);

        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                /* Parent says we can be as big as we want. Just don't be larger
                 * than max size imposed on ourselves.
                 */
                measureResult = desiredSize;
                break;
            case MeasureSpec.AT_MOST:
                // Parent says we can be as big as we want, up to specSize.
                // Don't be larger than specSize, and don't be larger than
                // the max size imposed on ourselves.
                measureResult = specSize < desiredSize ? specSize | View.MEASURED_STATE_TOO_SMALL : desiredSize;
                break;
            case MeasureSpec.EXACTLY:
                // No choice. Do what we are told.
                measureResult = specSize;
                break;
        }
        return measureResult | (childState & View.MEASURED_STATE_MASK);
    }

    /**
     * A pull percentage clears the trigger percentage in the drawer, and a trigger percentage
     * clears the pull percentage.
     */
    public void setPercentage(float percentage) {
        drawer.setPullPercentage(percentage);
    }

    @Override
    public void setTriggerPercentage(float percentage) {
        drawer.setTrigger(percentage);
    }
}

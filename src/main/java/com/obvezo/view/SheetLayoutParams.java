package com.obvezo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Sheet Layout parameter with a new gravity.
 */
public class SheetLayoutParams extends ViewGroup.MarginLayoutParams {
    /**
     * The gravity read from {@code android:gravity}, or -1 if none is set.
     */
    public int gravity = -1;

    /**
     * float value between 0 and 1 indicating how open or close
     * this sheet is.
     */
    float progress = 0;

    /**
     * The anchor height in pixels of the sheet (the visible portion of the sheet).
     * If {@link #peekHeight} and {@link #dragRange} are greater than 0, sheet's anchor ratio equals to
     * {@code peekHeight / dragRange} (at most 1), else sheet's anchor ratio
     * equals to {@link #anchorRatio}.
     */
    public int peekHeight;

    /**
     * The anchor ratio float value between 0 and 1 indicating the height ratio of this sheet.
     * {@code 0f} means hidden, {@code 1f} means expanded.
     * <p/>
     * It's used when {@link #peekHeight} is not greater than 0.
     */
    public float anchorRatio = 0.3f;

    public boolean pinned;

    /**
     * Whether the content behind the sheet is dimmed while the sheet shows.
     */
    public boolean dimEnabled;

    /**
     * The alpha (0 to 1) of the black dim behind the sheet once it reaches its anchor.
     */
    public float dimAmount;

    /**
     * The cached drag range used to compute locations and ratios of this sheet.
     */
    int dragRange;

    /**
     * The current state of this sheet.
     */
    SheetState state = SheetState.HIDDEN;

    /**
     * Is this sheet draggable.
     */
    public boolean draggable = true;

    /**
     * Is this sheet can be hide.
     */
    public boolean hideable = true;

    /**
     * Animation used for  sheet settle to final position.
     */
    com.nineoldandroids.animation.Animator settleAnimator;

    /**
     * Animator used to hide the sheet.
     */
    com.nineoldandroids.animation.Animator hideAnimator;

    /**
     * The rectangle holding the hit rectangle during calculation
     */
    Rect hitRect = new Rect();

    /**
     * A temporary rectangle.
     */
    Rect tempRect = new Rect();

    /**
     * By default the sheet fills the parent in both directions.
     */
    public SheetLayoutParams() {
        super(MATCH_PARENT, MATCH_PARENT);
    }

    /**
     * Copying constructor.
     *
     * @param p The layoutparams to copy from.
     */
    public SheetLayoutParams(ViewGroup.LayoutParams p) {
        // Only superclass fields are copied; the sheet fields keep their defaults (gravity -1,
        // anchorRatio 0.3, draggable and hideable true).
        super(p);
    }

    /**
     * Copying constructor.
     *
     * @param source The layoutparams to copy from.
     */
    public SheetLayoutParams(ViewGroup.MarginLayoutParams source) {
        // As above, only the margins and size are copied.
        super(source);
    }

    private static final int[] GRAVITY_ATTRS = new int[]{android.R.attr.gravity};

    public SheetLayoutParams(Context c, final AttributeSet attrs) {
        super(c, attrs);

        // check for the gravity attr, if present, use it.
        TypedArray a = c.obtainStyledAttributes(attrs, GRAVITY_ATTRS);
        // -1 when the attribute is absent.
        gravity = a.getInt(0, -1);
        a.recycle();
    }

    /**
     * Cancel current hide  animation if in progress.
     */
    final void cancelHideAnimator() {
        if (hideAnimator != null) {
            // Clearing the reference lets isAnimating() return false.
            hideAnimator.cancel();
            hideAnimator = null;
        }
    }

    /**
     * Cancel current settle animation if in progress.
     */
    final void cancelSettleAnimator() {
        if (settleAnimator != null) {
            // Clearing the reference lets isAnimating() return false.
            settleAnimator.cancel();
            settleAnimator = null;
        }
    }

    /**
     * Are we animating?
     *
     * @return true if they are.
     */
    final boolean isAnimating() {
        return hideAnimator != null || settleAnimator != null;
    }

    /**
     * Determine the height of the anchor as a ratio. If {@link #peekHeight} and {@link #dragRange}
     * are greater than 0, calculate a ratio from them, otherwise use {@link #anchorRatio}.
     *
     * @return float value between 0 and 1 indicating the height ratio of this sheet.
     */
    public float getAnchorRatio() {
        // Falls back to anchorRatio when either value is not positive. peekHeight 300 with range
        // 1000 gives 0.3; peekHeight 1200 with range 1000 is capped at 1.
        if (peekHeight <= 0 || dragRange <= 0) {
            return anchorRatio;
        } else {
            return Math.min(peekHeight / (dragRange * 1f), 1f);
        }
    }

    /**
     * Indicates if the sheet be visible currently.
     *
     * @return {@code true} if the sheet is visible.
     */
    public boolean isVisible() {
        // ANCHORED, EXPANDED and DRAGGING all count as visible.
        return state != SheetState.HIDDEN;
    }
}

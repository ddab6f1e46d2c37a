/*
 * Turns a downward drag on the content into a pull-to-refresh gesture. Both touch hooks feed every
 * event to trackPull, which arms the pull only once the child is at its top and the finger has
 * moved past the touch slop; from then on onInterceptTouchEvent takes the gesture from the child.
 * Each move shifts all children down and reports progress, and the release animates them back and
 * may start a refresh. The refreshing flag, set on trigger and cleared by the host through
 * setRefreshing, stops both hooks until the host ends the refresh.
 */
package com.obvezo.view.refresh;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

/**
 * A container around a scrolling view (a RecyclerView) that detects a downward pull while the
 * content is at its top. It moves the content down with the pull, reports the pull as a
 * percentage of the trigger distance through {@link OnRefreshListener#onPull(float)} (the host
 * shows it on its progress bar) and calls {@link OnRefreshListener#onRefresh()} when a pull that
 * reached the trigger distance is released. While refreshing no new pull starts.
 */
public class SwipeRefreshLayout extends FrameLayout {
    private static final float ACCELERATE_INTERPOLATION_FACTOR = 1.5f;
    private static final float DECELERATE_INTERPOLATION_FACTOR = 2f;
    private static final float MAX_SWIPE_DISTANCE_FACTOR = .6f;
    /**
     * In dp; getTriggerDistance multiplies it by the screen density.
     */
    private static final int REFRESH_TRIGGER_DISTANCE = 120;

    private final AccelerateInterpolator accelerateInterpolator =
            new AccelerateInterpolator(ACCELERATE_INTERPOLATION_FACTOR);
    private final DecelerateInterpolator decelerateInterpolator =
            new DecelerateInterpolator(DECELERATE_INTERPOLATION_FACTOR);
    private final int touchSlop;
    private final int animationDuration;
    private OnRefreshListener listener;
    private boolean refreshing;
    private boolean beingDragged;
    private float initialY;
    /**
     * Raw finger distance past the start point, not capped at the trigger distance; compared with
     * it on release.
     */
    private float pullDistance;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        animationDuration = getResources().getInteger(android.R.integer.config_mediumAnimTime);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * Tells the layout whether a refresh is running. Ending it moves the content back.
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        // During a drag the offset follows the finger; the release moves the content back then.
        if (!refreshing && !beingDragged) {
            animateContentBack();
        }
    }

    private float getTriggerDistance() {
        float density = getResources().getDisplayMetrics().density;
        float distance = REFRESH_TRIGGER_DISTANCE * density;
        if (getHeight() > 0) {
            // With density 2 the distance is 240 px; in a layout 300 px high the cap 0.6 × 300 =
            // 180 wins. Before the first layout the height is 0 and no cap applies.
            distance = Math.min(getHeight() * MAX_SWIPE_DISTANCE_FACTOR, distance);
        }
        return distance;
    }

    /**
     * @return true if some visible child can still scroll up, i.e. its content is not at the top.
     */
    private boolean canChildScrollUp() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Direction -1 asks whether the child can still scroll towards its top.
            if (child.getVisibility() == VISIBLE && ViewCompat.canScrollVertically(child, -1)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // The pull must be seen even after the child asked to keep the gesture, as in the support
        // library's SwipeRefreshLayout.
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing) {
            return false;
        }
        trackPull(ev);
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing) {
            return false;
        }
        trackPull(ev);
        // Returning true keeps the rest of the gesture coming here when no child took the down
        // event.
        return true;
    }

    private void trackPull(MotionEvent ev) {
        switch (MotionEventCompat.getActionMasked(ev)) {
            case MotionEvent.ACTION_DOWN:
                initialY = ev.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                float y = ev.getY();
                if (!beingDragged) {
                    if (canChildScrollUp()) {
                        // The pull starts where the content reaches its top.
                        initialY = y;
                    } else if (y - initialY > touchSlop) {
                        beingDragged = true;
                        // Measuring from the slop point keeps the content from jumping: with slop
                        // 16, a down at 100 and a move to 130 arm the pull with a distance of 14,
                        // not 30.
                        initialY += touchSlop;
                    }
                }
                if (beingDragged) {
                    pullDistance = Math.max(0, y - initialY);
                    float trigger = getTriggerDistance();
                    float percentage = Math.min(1f, pullDistance / trigger);
                    // The content moves at most half the trigger distance and slows as the pull
                    // grows, while onPull gets a curve that rises slowly first: at 50% the
                    // decelerate curve gives 1 - 0.5^4 ≈ 0.94 and the accelerate one 0.5^3 =
                    // 0.125.
                    setContentOffset(decelerateInterpolator.getInterpolation(percentage) * trigger / 2);
                    if (listener != null) {
                        listener.onPull(accelerateInterpolator.getInterpolation(percentage));
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                boolean released = beingDragged;
                // Only an up of an armed pull that reached the trigger distance refreshes; a
                // cancel just resets.
                boolean trigger = released && MotionEventCompat.getActionMasked(ev) == MotionEvent.ACTION_UP
                        && pullDistance >= getTriggerDistance();
                beingDragged = false;
                pullDistance = 0;
                if (released) {
                    if (listener != null) {
                        listener.onPull(0f);
                    }
                    // The content goes back whether or not the refresh starts.
                    animateContentBack();
                    if (trigger) {
                        // Set before onRefresh, so a host that calls setRefreshing(false) inside
                        // onRefresh still ends the refresh.
                        refreshing = true;
                        if (listener != null) {
                            listener.onRefresh();
                        }
                    }
                }
                break;
            }
        }
    }

    private void setContentOffset(float offset) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Cancelling a back animation still running keeps it from fighting the new offset.
            child.animate().cancel();
            child.setTranslationY(offset);
        }
    }

    private void animateContentBack() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getTranslationY() != 0) {
                child.animate().translationY(0).setDuration(animationDuration)
                        .setInterpolator(decelerateInterpolator).start();
            }
        }
    }
}

/*
 * Feeds every touch, both on its way to the children and when no child takes it, into a
 * GestureDetector; handleFling filters flings to the right or left and leaves the go-back decision
 * to the SwipeGate. Children still get their touches, since detection never intercepts.
 */
package com.obvezo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A FrameLayout that recognises a left-to-right fling over its content as "go back" and asks its
 * SwipeGate once per fling.
 */
public class SwipeOverlayFrameLayout extends FrameLayout {
    private final GestureDetector detector;
    private final int minFlingVelocity;
    private SwipeGate gate;
    private boolean swipeEnabled = true;

    public SwipeOverlayFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new SwipeFlingListener(this));
        // Four times the system minimum, so only a decided flick counts.
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity() * 4;
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public void setOnSwipeListener(SwipeGate gate) {
        this.gate = gate;
    }

    /**
     * A mostly horizontal fast fling: to the right it asks canSwipeStart, to the left canSwipeEnd.
     */
    boolean handleFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // GestureDetector can report a fling without its starting event, hence the e1 check.
        if (!swipeEnabled || gate == null || e1 == null || e2 == null) {
            return false;
        }
        float dx = e2.getX() - e1.getX();
        float dy = e2.getY() - e1.getY();
        // Horizontal travel must be at least twice the vertical: dx 120 with dy 50 passes, dy 70
        // fails.
        if (Math.abs(dx) < Math.abs(dy) * 2 || Math.abs(velocityX) < minFlingVelocity) {
            return false;
        }
        return dx > 0 ? gate.canSwipeStart() : gate.canSwipeEnd();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (swipeEnabled) {
            detector.onTouchEvent(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (swipeEnabled) {
            detector.onTouchEvent(event);
            // Claiming the touch keeps the rest of the gesture coming here, so the detector sees
            // the up event that ends a fling.
            return true;
        }
        return super.onTouchEvent(event);
    }
}

/*
 * Callback that ViewDragHelper forwards to, with no-op or zero defaults, so a subclass overrides
 * only what its drag needs; tryCaptureView and findTopChildUnder must both approve before a child
 * is taken.
 */
package com.obvezo.view;

import android.view.View;

/**
 * The callback of {@link ViewDragHelper}: the calls of the support library's
 * ViewDragHelper.Callback that a sheet needs, plus {@link #findTopChildUnder(int, int)}, which
 * decides which child a touch may capture.
 */
public abstract class ViewDragCallback {

    /**
     * Called when the drag state changes (see {@link ViewDragHelper#getViewDragState()}).
     */
    public void onViewDragStateChanged(int state) {
    }

    /**
     * Called when the captured view's position changes by a drag or a settle.
     */
    public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
    }

    /**
     * Called when a child view is captured for dragging.
     */
    public void onViewCaptured(View capturedChild, int activePointerId) {
    }

    /**
     * Called when the captured view is released. Velocities are in pixels per second; the
     * callback may call {@link ViewDragHelper#settleCapturedViewAt(int, int)} here.
     */
    public void onViewReleased(View releasedChild, float xvel, float yvel) {
    }

    /**
     * Maps a drawing position to a child index, to change the order children are drawn in.
     */
    public int getOrderedChildIndex(int index) {
        // The identity by default, so children are drawn in the order they were added.
        return index;
    }

    /**
     * @return how far the child may move vertically, 0 if it cannot.
     */
    public int getViewVerticalDragRange(View child) {
        // Zero tells the support helper the child has no vertical range, so vertical movement does
        // not count toward the touch slop that starts an intercepted drag.
        return 0;
    }

    /**
     * @return true if the child may be captured by the pointer.
     */
    public abstract boolean tryCaptureView(View child, int pointerId);

    /**
     * @return the left the dragged child should take for the proposed left.
     */
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        // The result is the new left, not an offset: the default 0 pins the child's left edge to
        // the parent's left.
        return 0;
    }

    /**
     * @return the top the dragged child should take for the proposed top.
     */
    public int clampViewPositionVertical(View child, int top, int dy) {
        // Likewise for the top: the default 0 holds the child at the parent's top, so a vertical
        // drag needs an override.
        return 0;
    }

    /**
     * @return the child under the point (parent coordinates) that a touch may capture, or null.
     */
    public abstract View findTopChildUnder(int x, int y);
}

/*
 * Wraps the support library's ViewDragHelper: touches given to shouldInterceptTouchEvent or
 * processTouchEvent are remembered before the support helper sees them, and its callbacks go
 * through Forwarder to a ViewDragCallback. When the support helper asks whether a pointer may take
 * a child, Forwarder looks up that pointer's position in the remembered touch and first checks
 * findTopChildUnder. Settling moves on only when the parent calls continueSettling, usually from
 * computeScroll.
 */
package com.obvezo.view;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Drags a child of a parent through the support library's ViewDragHelper. A touch may only take
 * the child that {@link ViewDragCallback#findTopChildUnder(int, int)} names for the touch's point,
 * so a callback can limit dragging to a part of a child; all other calls reach the callback as
 * they are.
 */
public class ViewDragHelper {
    /**
     * Copies of the support constants, so callers compare states without importing the support
     * class.
     */
    public static final int STATE_IDLE = android.support.v4.widget.ViewDragHelper.STATE_IDLE;
    public static final int STATE_DRAGGING = android.support.v4.widget.ViewDragHelper.STATE_DRAGGING;

    private final ViewDragCallback callback;
    private final android.support.v4.widget.ViewDragHelper helper;
    // The touch being handled, which tells where a pointer is when the helper asks for a capture.
    private MotionEvent event;

    private ViewDragHelper(ViewGroup parent, float sensitivity, ViewDragCallback callback) {
        this.callback = callback;
        helper = android.support.v4.widget.ViewDragHelper.create(parent, sensitivity, new Forwarder());
    }

    public static ViewDragHelper create(ViewGroup parent, float sensitivity, ViewDragCallback callback) {
        return new ViewDragHelper(parent, sensitivity, callback);
    }

    public int getViewDragState() {
        return helper.getViewDragState();
    }

    public void abort() {
        helper.abort();
    }

    public boolean shouldInterceptTouchEvent(MotionEvent ev) {
        // Set first: the support helper may call tryCaptureView during this call, and Forwarder
        // reads the pointer position from this event.
        event = ev;
        return helper.shouldInterceptTouchEvent(ev);
    }

    public void processTouchEvent(MotionEvent ev) {
        event = ev;
        helper.processTouchEvent(ev);
    }

    public boolean continueSettling(boolean deferCallbacks) {
        return helper.continueSettling(deferCallbacks);
    }

    /**
     * Goes straight to the support helper, which captures without asking tryCaptureView, so
     * findTopChildUnder is not consulted here.
     */
    public void captureChildView(View child, int pointerId) {
        helper.captureChildView(child, pointerId);
    }

    /**
     * The support helper allows this only from within onViewReleased; it returns true when a
     * settle has begun, which then moves on through continueSettling.
     */
    public boolean settleCapturedViewAt(int left, int top) {
        return helper.settleCapturedViewAt(left, top);
    }

    private class Forwarder extends android.support.v4.widget.ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // -1 when the pointer is not part of this event, and such a pointer is refused.
            int index = event.findPointerIndex(pointerId);
            // Both checks must agree: a child under the point that the callback does not name, as
            // when the touch is outside its draggable part, is never captured.
            return index >= 0
                    && callback.findTopChildUnder((int) event.getX(index), (int) event.getY(index)) == child
                    && callback.tryCaptureView(child, pointerId);
        }

        @Override
        public void onViewDragStateChanged(int state) {
            callback.onViewDragStateChanged(state);
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            callback.onViewPositionChanged(changedView, left, top, dx, dy);
        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            callback.onViewCaptured(capturedChild, activePointerId);
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            callback.onViewReleased(releasedChild, xvel, yvel);
        }

        @Override
        public int getOrderedChildIndex(int index) {
            return callback.getOrderedChildIndex(index);
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return callback.getViewVerticalDragRange(child);
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return callback.clampViewPositionHorizontal(child, left, dx);
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return callback.clampViewPositionVertical(child, top, dy);
        }
    }
}

/*
 * Forwards fling gestures from a GestureDetector to the swipe layout, whose handleFling result
 * decides whether the fling is consumed.
 */
package com.obvezo.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

class SwipeFlingListener extends GestureDetector.SimpleOnGestureListener {
    final SwipeOverlayFrameLayout layout;

    SwipeFlingListener(SwipeOverlayFrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return layout.handleFling(e1, e2, velocityX, velocityY);
    }
}

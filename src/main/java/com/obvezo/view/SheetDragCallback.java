package com.obvezo.view;

import android.view.View;

/**
 * Drag callback for a BottomSheetLayout. It captures only the sheet view, moves it vertically, and
 * on release settles it at expanded, anchored or hidden.
 */
class SheetDragCallback extends ViewDragCallback {
    final BottomSheetLayout sheet;

    SheetDragCallback(BottomSheetLayout layout) {
        sheet = layout;
    }


    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        // No capture while dragging is locked or an animator runs, so a drag cannot fight a settle
        // or hide animation.
        if (sheet.dragLocked || sheet.isAnimating()) {
            return false;
        }

        if (sheet.sheetView == child) {
            return true;
        }

        // When another child is touched and the sheet can be dragged, the sheet itself is captured
        // instead. It still returns false, so the touched child is never captured.
        if (sheet.canDrag()) {
            // Call dragHelper to capture the view
            sheet.dragHelper.captureChildView(sheet.sheetView, pointerId);
        }
        return false;
    }

    @Override
    public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        sheet.onTopChanged(top);
        sheet.invalidate();
    }

    @Override
    public int getViewVerticalDragRange(View child) {
        // The vertical range is the cached drag range.
        return sheet.getSheetParams(child).dragRange;
    }

    @Override
    public int clampViewPositionVertical(View child, int top, int dy) {
        SheetLayoutParams lp = sheet.getSheetParams(child);
        // The lower limit is ratio 0 for hideable sheets and the anchor ratio otherwise, so a
        // non-hideable sheet cannot be dragged below its anchor. top is clamped into [expandedTop,
        // collapsedTop].
        final int collapsedTop = sheet.computeLocation(lp.dragRange, !lp.hideable ? lp.getAnchorRatio() : 0);
        final int expandedTop = sheet.computeLocation(lp.dragRange, 1);
        return Math.min(Math.max(top, expandedTop), collapsedTop);
    }

    @Override
    public int getOrderedChildIndex(int index) {
        // Reports the sheet last. With 4 children and the sheet at index 1, indices 0,1,2,3 map to
        // 0,2,3,1.
        int sheetIndex = sheet.indexOfChild(sheet.sheetView);
        // If the sheet is not a child, the index passes through unchanged.
        if (sheetIndex == -1) {
            return index;
        }
        // The sheet is the last item in the drawing order but is first on the Z order.
        if (index == sheet.getChildCount() - 1) {
            return sheetIndex;
        }
        return index < sheetIndex ? index : index + 1;
    }

    /**
     * Keeps the horizontal position, so the sheet can only be dragged vertically.
     */
    @Override
    public int clampViewPositionHorizontal(View view, int left, int dx) {
        return view.getLeft();
    }

    /**
     * Returns the sheet view if the point lies inside its hit rectangle.
     */
    @Override
    public View findTopChildUnder(int x, int y) {
        SheetLayoutParams lp = sheet.getSheetParams(sheet.sheetView);
        if (sheet.isInside(lp.hitRect, x, y)) {
            return sheet.sheetView;
        }
        return null;
    }

    /**
     * When dragging has settled, we change the sheet's state to {@link SheetState#EXPANDED},
     * {@link SheetState#ANCHORED} or {@link SheetState#HIDDEN} according to its position
     * and notify the state listener.
     */
    @Override
    public void onViewDragStateChanged(int state) {
        SheetLayoutParams lp = sheet.getSheetParams(sheet.sheetView);
        // Acts only when the helper's state is 0 and params exist.
        if (sheet.dragHelper.getViewDragState() == 0 && lp != null) {
            // progress is recomputed from the current top. Exactly 1 maps to EXPANDED, exactly 0
            // to HIDDEN, and anything between to ANCHORED.
            lp.progress = sheet.computeRatio(lp.dragRange, sheet.sheetView.getTop());

            if (lp.progress == 1f) {
                lp.state = SheetState.EXPANDED;
            } else if (lp.progress == 0f) {
                lp.state = SheetState.HIDDEN;
            } else {
                lp.state = SheetState.ANCHORED;
            }

            if (sheet.stateListener != null) {
                sheet.stateListener.onStateChanged(sheet.sheetView, lp.state, lp.progress);
            }
        }
    }

    /**
     * On drag end, we select which position to "anchor" at next.
     * We choose this based on a) the current position (threshold based),
     * and b) the y velocity.
     */
    @Override
    public void onViewReleased(View releasedChild, float xvel, float yvel) {
        // Flip the y-velocity so that moving up is positive.
        yvel = -yvel;

        SheetLayoutParams lp = sheet.getSheetParams(sheet.sheetView);
        if (lp != null) {
            float ratio = lp.progress;
            float anchorRatio = lp.getAnchorRatio();
            int top;
            // Worked example with anchor 0.3 and no velocity: ratio >= 0.65 expands, ratio >= 0.15
            // anchors, and a lower ratio hides, or anchors if the sheet is not hideable.
            if (yvel > 0f && ratio <= anchorRatio) {
                // Moving up: if below anchor, anchor
                top = sheet.computeLocation(lp.dragRange, anchorRatio);
            } else if (yvel > 0f && ratio > anchorRatio) {
                // Moving up: if above anchor, expand
                top = sheet.computeLocation(lp.dragRange, 1);
            } else if (yvel < 0f && ratio >= anchorRatio) {
                // Moving down: if above anchored, anchor.
                top = sheet.computeLocation(lp.dragRange, anchorRatio);
            } else if (yvel < 0f && ratio < anchorRatio) {
                /// Moving down: if below anchored, close.
                float progress = lp.hideable ? 0f : lp.getAnchorRatio();
                top = sheet.computeLocation(lp.dragRange, progress);
            } else if (ratio >= (1f + anchorRatio) / 2f) {
                // No movement: by position check.
                top = sheet.computeLocation(lp.dragRange, 1);
            } else if (ratio >= anchorRatio / 2f) {
                top = sheet.computeLocation(lp.dragRange, anchorRatio);
            } else {
                // No movement: by position check.
                float progress = lp.hideable ? 0f : lp.getAnchorRatio();
                top = sheet.computeLocation(lp.dragRange, progress);
            }

            // Keeps the current left, so settling moves only vertically.
            sheet.dragHelper.settleCapturedViewAt(releasedChild.getLeft(), top);
            sheet.invalidate();
        }
    }

    @Override
    public void onViewCaptured(View capturedChild, int activePointerId) {
        super.onViewCaptured(capturedChild, activePointerId);
    }
}

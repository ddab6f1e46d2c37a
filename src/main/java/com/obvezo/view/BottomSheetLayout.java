/*
 * Runs one sheet through its show, drag and hide cycle. Adding a child makes it the sheet at
 * progress 0; onLayout places its top from that progress and posts showSheet, which animates it to
 * the anchor ratio. Drags go through the local ViewDragHelper with SheetDragCallback; animations
 * move the sheet with ValueAnimators kept in its SheetLayoutParams and pass each new top to
 * onTopChanged, which keeps progress, hit rectangle and dim in step. Removing the sheet child
 * stops its animators and forgets it.
 */
package com.obvezo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;

/**
 * A layout that holds a sheet at its bottom. The child added last is the sheet: it slides up to its
 * anchor as soon as it is laid out, can be dragged between hidden, anchored and expanded (see
 * SheetDragCallback), and {@link #dismissSheet()} slides it away. The state listener hears each
 * change; HIDDEN is reported once a hide has finished. Other children are laid out like in a
 * FrameLayout and are covered by the sheet.
 */
public class BottomSheetLayout extends ViewGroup {
    /**
     * The current sheet child.
     */
    View sheetView;

    /**
     * While true, the sheet cannot be captured for dragging.
     */
    boolean dragLocked;

    /**
     * Fed every touch by onInterceptTouchEvent and onTouchEvent; its state decides whether
     * onTopChanged reports DRAGGING and whether animateSheet must abort a drag first.
     */
    final ViewDragHelper dragHelper;

    /**
     * Told of each state change while dragging and once at the end of each completed animation;
     * may be null.
     */
    SheetStateListener stateListener;

    private final SheetDragCallback dragCallback;
    private final Paint dimPaint = new Paint();
    private final int animationDuration;
    /**
     * Set when a sheet is added and cleared by the next layout, which posts the show, so the slide
     * starts only once the sheet has a size and a drag range.
     */
    private boolean showPending;
    /**
     * One shared instance, so removeCallbacks can withdraw a posted show.
     */
    private final Runnable showRunnable = new Runnable() {
        @Override
        public void run() {
            showSheet();
        }
    };

    public BottomSheetLayout(Context context) {
        super(context);
        // Created first because the helper is built around it.
        dragCallback = new SheetDragCallback(this);
        dragHelper = ViewDragHelper.create(this, 1f, dragCallback);
        animationDuration = getResources().getInteger(android.R.integer.config_mediumAnimTime);
        // Without this the framework never asks getChildDrawingOrder.
        setChildrenDrawingOrderEnabled(true);
        setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                // Only the sheet needs cleanup: its animators and any posted show are stopped so
                // nothing moves or reports a view that is gone.
                if (child == sheetView) {
                    SheetLayoutParams lp = getSheetParams(child);
                    lp.cancelSettleAnimator();
                    lp.cancelHideAnimator();
                    removeCallbacks(showRunnable);
                    sheetView = null;
                    showPending = false;
                }
            }
        });
    }

    /**
     * Kept for the dialogs, which ask for no fade (0); the covered children are never faded.
     */
    public void setCoveredFadeColor(int color) {
    }

    public void setOnSheetStateChangeListener(SheetStateListener listener) {
        stateListener = listener;
    }

    // ---------------------------------------------------------------- layout params

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Only SheetLayoutParams pass, so the framework converts other params through
        // generateLayoutParams and the cast in getSheetParams holds.
        return p instanceof SheetLayoutParams;
    }

    @Override
    protected SheetLayoutParams generateDefaultLayoutParams() {
        return new SheetLayoutParams();
    }

    @Override
    public SheetLayoutParams generateLayoutParams(AttributeSet attrs) {
        return new SheetLayoutParams(getContext(), attrs);
    }

    @Override
    protected SheetLayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new SheetLayoutParams((MarginLayoutParams) p);
        }
        return new SheetLayoutParams(p);
    }

    SheetLayoutParams getSheetParams(View view) {
        return view == null ? null : (SheetLayoutParams) view.getLayoutParams();
    }

    /**
     * The child becomes the sheet and slides up to its anchor once it is laid out.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // An earlier sheet stays a child but is no longer the sheet; its animators are stopped so
        // they cannot move it or report its state.
        if (sheetView != null) {
            getSheetParams(sheetView).cancelSettleAnimator();
            getSheetParams(sheetView).cancelHideAnimator();
        }
        sheetView = child;
        SheetLayoutParams lp = getSheetParams(child);
        // Progress 0 puts the new sheet just below the bottom edge on the coming layout, so it
        // slides up from hidden.
        lp.state = SheetState.HIDDEN;
        lp.progress = 0;
        showPending = true;
        requestLayout();
    }


    // ---------------------------------------------------------------- measure and layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        // Every child is measured against the full size of the layout, as in a FrameLayout, with
        // its margins taken off.
        int widthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                measureChildWithMargins(child, widthSpec, 0, heightSpec, 0);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int parentLeft = getPaddingLeft();
        int parentRight = r - l - getPaddingRight();
        int parentTop = getPaddingTop();
        int parentBottom = b - t - getPaddingBottom();
        Rect container = new Rect(parentLeft, parentTop, parentRight, parentBottom);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            SheetLayoutParams lp = getSheetParams(child);
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            // Gravity -1 means none was set, so the child goes to the top start corner.
            int gravity = lp.gravity == -1 ? Gravity.TOP | Gravity.START : lp.gravity;
            Rect out = new Rect();
            Gravity.apply(gravity, width, height, container, lp.leftMargin, lp.topMargin, out,
                    ViewCompat.getLayoutDirection(this));
            if (child == sheetView) {
                // The sheet sits at the bottom; its top follows its progress over a drag range
                // of its own height (at most the container's).
                lp.dragRange = Math.min(height, parentBottom - parentTop);
                // With a layout height of 1000 and no padding, a 600 px sheet at progress 0.5 gets
                // a top of 700; each relayout recomputes the top from progress, so a layout pass
                // leaves the sheet where it was.
                int top = computeLocation(lp.dragRange, lp.progress);
                child.layout(out.left, top, out.right, top + height);
                updateHitRect(lp);
            } else {
                child.layout(out.left, out.top, out.right, out.bottom);
            }
        }
        if (showPending && sheetView != null) {
            showPending = false;
            // Posted rather than run here, so the animation starts after this pass has set the
            // sheet's drag range and top.
            post(showRunnable);
        }
    }

    /**
     * The top of the sheet for a ratio of its drag range: 1 is expanded (the lowest top), 0 is
     * hidden below the bottom edge.
     */
    int computeLocation(int range, float ratio) {
        // Height 1000, bottom padding 0, range 600: ratio 1 gives 400, 0.5 gives 700, and 0 gives
        // 1000, the bottom edge.
        return getHeight() - getPaddingBottom() - Math.round(range * ratio);
    }

    /**
     * The ratio of the drag range for a top; the inverse of {@link #computeLocation(int, float)},
     * exactly 1 at the expanded top and 0 at the hidden top.
     */
    float computeRatio(int range, int top) {
        if (range <= 0) {
            return 0f;
        }
        int visible = getHeight() - getPaddingBottom() - top;
        // Tops above the expanded one clamp to 1 and tops below the bottom edge to 0; in between,
        // top 700 with range 600 in a height of 1000 gives 300 / 600 = 0.5.
        if (visible >= range) {
            return 1f;
        }
        if (visible <= 0) {
            return 0f;
        }
        return visible / (float) range;
    }

    boolean isInside(Rect rect, int x, int y) {
        return rect.contains(x, y);
    }

    private void updateHitRect(SheetLayoutParams lp) {
        lp.hitRect.set(sheetView.getLeft(), sheetView.getTop(), sheetView.getRight(), sheetView.getBottom());
    }

    // ---------------------------------------------------------------- state

    boolean isAnimating() {
        return sheetView != null && getSheetParams(sheetView).isAnimating();
    }

    boolean canDrag() {
        SheetLayoutParams lp = getSheetParams(sheetView);
        // With no sheet the answer is false.
        return lp != null && lp.draggable && lp.isVisible();
    }

    /**
     * Follows a new top of the sheet: progress, hit rectangle, dim, and while dragging the state
     * listener.
     */
    void onTopChanged(int top) {
        SheetLayoutParams lp = getSheetParams(sheetView);
        if (lp == null) {
            return;
        }
        // Progress comes from the real top, so a later layout pass puts the sheet back at the same
        // place.
        lp.progress = computeRatio(lp.dragRange, top);
        updateHitRect(lp);
        // Only finger drags report, on every move; animated moves stay quiet until their end
        // listener reports the final state.
        if (dragHelper.getViewDragState() == ViewDragHelper.STATE_DRAGGING) {
            lp.state = SheetState.DRAGGING;
            if (stateListener != null) {
                stateListener.onStateChanged(sheetView, lp.state, lp.progress);
            }
        }
        // Redraws the dim, whose height and alpha follow the new top and progress.
        invalidate();
    }

    /**
     * Slides the sheet to its anchor.
     */
    public void showSheet() {
        SheetLayoutParams lp = getSheetParams(sheetView);
        if (lp != null) {
            animateSheet(lp, lp.getAnchorRatio(), false);
        }
    }

    /**
     * Slides the sheet away; the listener hears HIDDEN when it is gone.
     */
    public void dismissSheet() {
        SheetLayoutParams lp = getSheetParams(sheetView);
        // A hide already under way is not restarted, so repeated dismiss calls give one HIDDEN
        // report.
        if (lp == null || lp.hideAnimator != null) {
            return;
        }
        // A show still waiting for layout is dropped, so the sheet cannot slide back up after
        // being dismissed.
        showPending = false;
        removeCallbacks(showRunnable);
        animateSheet(lp, 0f, true);
    }

    private void animateSheet(final SheetLayoutParams lp, final float ratio, final boolean hide) {
        // Only one animation runs at a time, and a drag in progress is aborted so the support
        // helper stops moving the view while the animator does.
        lp.cancelSettleAnimator();
        lp.cancelHideAnimator();
        if (dragHelper.getViewDragState() != ViewDragHelper.STATE_IDLE) {
            dragHelper.abort();
        }
        // Captured so updates and the listener call are skipped once another sheet replaces this
        // one.
        final View target = sheetView;
        // Starts from where the sheet is now, so a dismiss during a show continues from the
        // current position.
        ValueAnimator animator = ValueAnimator.ofInt(target.getTop(), computeLocation(lp.dragRange, ratio));
        animator.setDuration(animationDuration);
        animator.setInterpolator(new DecelerateInterpolator(1.6f));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (target == sheetView) {
                    int top = (Integer) animation.getAnimatedValue();
                    // Moves the view by the difference without a relayout; onTopChanged then
                    // updates progress so the next layout agrees.
                    ViewCompat.offsetTopAndBottom(target, top - target.getTop());
                    onTopChanged(top);
                }
            }
        });
        animator.addListener(new SheetAnimationListener(this) {
            // Animator calls onAnimationEnd after onAnimationCancel too; the flag stops a
            // cancelled run from clearing a field that may already hold its replacement or from
            // reporting a state it never reached.
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (canceled) {
                    return;
                }
                if (hide) {
                    lp.hideAnimator = null;
                } else {
                    lp.settleAnimator = null;
                }
                // The exact target ratio is stored rather than one recomputed from rounded pixels,
                // so the tests compare exact values: 0 is HIDDEN, 1 EXPANDED, anything else
                // ANCHORED.
                lp.progress = ratio;
                lp.state = ratio == 0f ? SheetState.HIDDEN
                        : ratio == 1f ? SheetState.EXPANDED : SheetState.ANCHORED;
                if (stateListener != null && target == sheetView) {
                    stateListener.onStateChanged(target, lp.state, lp.progress);
                }
            }
        });
        if (hide) {
            // Stored so the cancel helpers can stop it and dismissSheet can see that a hide is
            // running.
            lp.hideAnimator = animator;
        } else {
            lp.settleAnimator = animator;
        }
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Otherwise the animators would keep moving a view that is no longer on screen.
        SheetLayoutParams lp = getSheetParams(sheetView);
        if (lp != null) {
            lp.cancelSettleAnimator();
            lp.cancelHideAnimator();
        }
    }

    // ---------------------------------------------------------------- touch

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (sheetView == null) {
            return false;
        }
        // Whether to take the gesture from the children is left to the support helper and the
        // capture checks in the callbacks.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getSheetParams(sheetView) == null) {
            return super.onTouchEvent(ev);
        }
        dragHelper.processTouchEvent(ev);
        // Claiming every event keeps the rest of the gesture coming to the helper.
        return true;
    }

    @Override
    public void computeScroll() {
        // Advances a settle begun by settleCapturedViewAt, with the final idle state change posted
        // rather than called while drawing, and keeps frames coming until it stops.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    // ---------------------------------------------------------------- drawing

    /**
     * The sheet is drawn last, over the other children.
     */
    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        return dragCallback.getOrderedChildIndex(i);
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        SheetLayoutParams lp = getSheetParams(sheetView);
        if (child == sheetView && lp.dimEnabled && lp.progress > 0) {
            // The dim behind the sheet grows with the sheet up to its anchor.
            float amount = lp.dimAmount * Math.min(1f, lp.progress / lp.getAnchorRatio());
            dimPaint.setColor(Color.argb((int) (255 * amount), 0, 0, 0));
            // Covers everything above the sheet and is drawn just before it, so it shades the
            // other children but not the sheet.
            canvas.drawRect(0, 0, getWidth(), child.getTop(), dimPaint);
        }
        return super.drawChild(canvas, child, drawingTime);
    }
}

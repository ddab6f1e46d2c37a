/*
 * Holds a sheet layout and two optional actions for one animation, and only sets ended once that
 * animation reports its end.
 */
package com.obvezo.view;

/**
 * Animation listener bound to a sheet layout, with optional open and close actions.
 */
class SheetAnimationListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {
    protected Runnable openAction;
    protected Runnable closeAction;
    protected boolean ended;
    final BottomSheetLayout sheet;

    public SheetAnimationListener(BottomSheetLayout sheet) {
        this.sheet = sheet;
    }

    /**
     * Either action may be null; they are stored as given.
     */
    public SheetAnimationListener(BottomSheetLayout sheet, Runnable openAction,
                                  Runnable closeAction) {
        this.sheet = sheet;
        this.openAction = openAction;
        this.closeAction = closeAction;
    }

    @Override
    public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
        ended = true;
    }
}

package com.obvezo.view;

import android.view.View;

/**
 * SheetDragCallback calls this after a drag settles, but only when a listener is set.
 */
public interface SheetStateListener {
    /**
     * Called when sheet visual state changes.
     *
     * @param sheet    The sheet.
     * @param newState The new state.
     * @param progress Float value between 0 and 1 indicating how open or close the sheet is.
     */
    void onStateChanged(View sheet, SheetState newState, float progress);
}

/*
 * The positions a sheet can settle in, plus the dragging state.
 */
package com.obvezo.view;

public enum SheetState {
    EXPANDED, ANCHORED, HIDDEN, DRAGGING
}

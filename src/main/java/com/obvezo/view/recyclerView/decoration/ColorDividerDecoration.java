/*
 * Hands a ColorDrawable of the given colour, with 1, to DividerDecoration, which does all the
 * drawing.
 */
package com.obvezo.view.recyclerView.decoration;

import android.graphics.drawable.ColorDrawable;

import com.obvezo.view.recyclerView.DividerDecoration;

/**
 * A one-pixel divider line of a plain colour between the rows of a vertical list.
 */
public class ColorDividerDecoration extends DividerDecoration {
    public ColorDividerDecoration(int color) {
        super(new ColorDrawable(color), 1);
    }
}

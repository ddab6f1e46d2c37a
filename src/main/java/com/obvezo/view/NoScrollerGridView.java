/*
 * Expands a GridView to show every row at once.
 */
package com.obvezo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A GridView measured at the full height of its rows, so it can sit inside a ScrollView.
 */
public class NoScrollerGridView extends GridView {
    public NoScrollerGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST spec with a size that still fits the MeasureSpec size bits makes the grid
        // measure all its rows, where a ScrollView's unspecified height would give it one row.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}

/*
 * Reserves space below each row but the last and paints the divider drawable into it, stretched
 * across the list between its side paddings.
 */
package com.obvezo.view.recyclerView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a divider below every row of a vertical list except the last one.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final int height;

    public DividerDecoration(Context context, int drawableRes) {
        this(ContextCompat.getDrawable(context, drawableRes), -1);
    }

    /**
     * @param height the divider height in pixels, or -1 for the drawable's own height.
     */
    protected DividerDecoration(Drawable divider, int height) {
        this.divider = divider;
        // Drawables without a height of their own, such as a plain colour, report -1, so the
        // divider is at least 1 px.
        this.height = height >= 0 ? height : Math.max(divider.getIntrinsicHeight(), 1);
    }

    private boolean isLast(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, gets no divider; the last
        // position counts every adapter row, including any extra rows.
        return position == RecyclerView.NO_POSITION || position >= parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, isLast(view, parent) ? 0 : height);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts below the row's bottom margin and follows its translation, so the divider
            // moves with an animating row.
            int top = child.getBottom() + lp.bottomMargin + (int) child.getTranslationY();
            divider.setBounds(left, top, right, top + height);
            divider.draw(canvas);
        }
    }
}

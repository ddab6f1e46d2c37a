/*
 * Draws section headers above the rows of a RecyclerView from holders the adapter supplies.
 * getItemOffsets leaves a gap of the header's height above the first row of each section, and
 * onDrawOver paints the headers into those gaps, pinning the topmost visible section's header at
 * the top padding. Both go through getHeader, which keeps one holder per section id, rebinds it
 * for the row and measures it before each use. Section ids are read as non-negative, so -1 marks
 * "nothing drawn yet" in onDrawOver.
 */
package com.obvezo.view.recyclerView;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws sticky section headers over a RecyclerView. Rows with the same header id form a section;
 * space for the header is left above the first row of each section, and the header of the topmost
 * section stays at the top until the next section's header pushes it away.
 */
public class HeaderDecoration extends RecyclerView.ItemDecoration {

    /**
     * The adapter side of the decoration.
     */
    public interface HeaderAdapter {
        /**
         * @return the section id of the row, or -1 if the row has no header.
         */
        long getHeaderId(int position);

        RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent);

        void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position);

        /**
         * @return true if the row stands outside the sections (it gets no header).
         */
        boolean isHeader(int position);
    }

    private final HeaderAdapter adapter;
    /**
     * One holder per section id, never removed; every header measured or drawn comes from here.
     */
    private final Map<Long, RecyclerView.ViewHolder> headers = new HashMap<>();

    public HeaderDecoration(HeaderAdapter adapter) {
        this.adapter = adapter;
    }

    private boolean hasHeader(int position) {
        // Rows without an adapter position (NO_POSITION) get neither space nor header.
        return position != RecyclerView.NO_POSITION && !adapter.isHeader(position)
                && adapter.getHeaderId(position) >= 0;
    }

    private boolean isFirstInSection(int position) {
        // A row opens a section when it is the first row or its id differs from the row above; ids
        // 3, 3, 5 make positions 0 and 2 section starts.
        return position == 0 || adapter.getHeaderId(position - 1) != adapter.getHeaderId(position);
    }

    /**
     * Returns the header view of the row's section, bound and laid out at the list's width.
     */
    private View getHeader(RecyclerView parent, int position) {
        long id = adapter.getHeaderId(position);
        RecyclerView.ViewHolder holder = headers.get(id);
        if (holder == null) {
            holder = adapter.onCreateHeaderViewHolder(parent);
            headers.put(id, holder);
        }
        adapter.onBindHeaderViewHolder(holder, position);
        View header = holder.itemView;
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            header.setLayoutParams(lp);
        }
        int widthSpec = View.MeasureSpec.makeMeasureSpec(
                parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
        // The header is not attached to the list, so it is measured and laid out by hand: exactly
        // the list's width inside its padding, any height. It sits at 0,0 and onDrawOver moves the
        // canvas to place it.
        header.measure(ViewGroup.getChildMeasureSpec(widthSpec, 0, lp.width),
                ViewGroup.getChildMeasureSpec(heightSpec, 0, lp.height));
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        return header;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (hasHeader(position) && isFirstInSection(position)) {
            // The gap equals the measured header height, so onDrawOver can draw the header exactly
            // into it.
            outRect.set(0, getHeader(parent, position).getHeight(), 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        long drawnId = -1;
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (!hasHeader(position)) {
                continue;
            }
            long id = adapter.getHeaderId(position);
            // The first child with a header, in child order, belongs to the topmost visible
            // section and is the one kept on screen.
            boolean sticky = drawnId == -1;
            // Later rows draw a header only where their section begins; an id just drawn is
            // skipped.
            if (id == drawnId || (!sticky && !isFirstInSection(position))) {
                continue;
            }
            View header = getHeader(parent, position);
            // The header sits right above its row, following any running translation of the row.
            int top = child.getTop() + (int) child.getTranslationY() - header.getHeight();
            if (sticky) {
                // The topmost section keeps its header on screen, pushed up by the next section's
                // header when that one reaches it.
                top = Math.max(parent.getPaddingTop(), top);
                for (int j = i + 1; j < count; j++) {
                    View next = parent.getChildAt(j);
                    int nextPosition = parent.getChildAdapterPosition(next);
                    if (hasHeader(nextPosition) && adapter.getHeaderId(nextPosition) != id) {
                        // With header height 40 and top padding 0, a next header top of 20 gives
                        // top = min(0, 20 - 40) = -20, so half of the pinned header is pushed off.
                        int nextHeaderTop = next.getTop() - getHeader(parent, nextPosition).getHeight();
                        // Each id has its own holder, so this header keeps its content.
                        top = Math.min(top, nextHeaderTop - header.getHeight());
                        break;
                    }
                }
            }
            canvas.save();
            canvas.translate(parent.getPaddingLeft(), top);
            header.draw(canvas);
            canvas.restore();
            drawnId = id;
        }
    }
}

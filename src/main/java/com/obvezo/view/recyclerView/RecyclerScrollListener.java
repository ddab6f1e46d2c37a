/*
 * Calls onLoadMore from scroll events when the list moves down and its last laid-out child is the
 * adapter's last item, unless the listener reports a page loading or no more pages.
 */
package com.obvezo.view.recyclerView;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Asks for the next page when a downward scroll shows the last row, unless a page is loading or no
 * more pages exist.
 */
public class RecyclerScrollListener extends RecyclerView.OnScrollListener {
    private final LoadMoreListener listener;

    public RecyclerScrollListener(LoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy <= 0 || recyclerView.getAdapter() == null || recyclerView.getChildCount() == 0) {
            return;
        }
        View last = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
        int lastPosition = recyclerView.getChildAdapterPosition(last);
        // With 20 items, a last child at position 19 triggers the request; an upward scroll (dy <=
        // 0) never does.
        if (lastPosition >= recyclerView.getAdapter().getItemCount() - 1
                && !listener.isLoading() && listener.hasMore()) {
            listener.onLoadMore();
        }
    }
}

/*
 * ArrayRecyclerAdapter base that adds a stored load-more listener and a footer state pushed to the
 * last row.
 */
package com.obvezo.app;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.obvezo.view.recyclerView.ArrayRecyclerAdapter;
import com.obvezo.view.recyclerView.FooterViewHolder;
import com.obvezo.view.recyclerView.LoadMoreListener;

import java.util.List;

public abstract class BaseRecyclerAdapter<M, VH extends RecyclerView.ViewHolder> extends ArrayRecyclerAdapter<M, VH> {

    protected LoadMoreListener listener;
    /**
     * Stays 0 until setFooterState is called.
     */
    protected int footerState;

    public BaseRecyclerAdapter(Activity activity, List<M> items, LoadMoreListener listener) {
        super(activity, items);

        this.listener = listener;
    }

    /**
     * The holder must be the footer's FooterViewHolder, or the cast throws.
     */
    protected void bindFooterState(RecyclerView.ViewHolder holder) {
        ((FooterViewHolder) holder).bindState(footerState);
    }

    /**
     * Stores the state and rebinds only the last position, where the footer sits; with 10 rows,
     * position 9 is refreshed.
     */
    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // refresh the last item
        notifyItemChanged(getItemCount() - 1);
    }
}

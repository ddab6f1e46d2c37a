/*
 * Holds the rows of a RecyclerView in one list that the adapter and its caller share; setItems and
 * appendItems change that list in place and then redraw every row.
 */
package com.obvezo.view.recyclerView;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list. The list instance passed in is kept, so a caller may change it
 * and call notifyDataSetChanged itself. The item count is the data size; subclasses add their own
 * extra rows (footers, entry rows).
 */
public abstract class ArrayRecyclerAdapter<M, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public final Activity activity;
    protected final LayoutInflater inflater;
    protected final List<M> items;

    public ArrayRecyclerAdapter(Activity activity, List<M> items) {
        this.activity = activity;
        inflater = activity.getLayoutInflater();
        // A null list starts empty.
        this.items = items != null ? items : new ArrayList<M>();
    }

    /**
     * Takes a data position from 0 to getDataCount() - 1; the position of a subclass's extra row
     * is out of range for the list.
     */
    public M getItem(int position) {
        return items.get(position);
    }

    /**
     * The number of data items, without any extra row of a subclass.
     */
    public int getDataCount() {
        return items.size();
    }

    @Override
    public int getItemCount() {
        return getDataCount();
    }

    /**
     * Replaces the contents in place. Null empties the adapter.
     */
    public void setItems(List<M> newItems) {
        // With the same instance, clearing first would also empty the source before it is copied,
        // so the contents are left as they are and only redrawn.
        if (newItems != items) {
            items.clear();
            if (newItems != null) {
                items.addAll(newItems);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Adds a page of items after the current ones.
     */
    public void appendItems(List<M> moreItems) {
        // A null page adds nothing, but the rows are still refreshed.
        if (moreItems != null) {
            items.addAll(moreItems);
        }
        notifyDataSetChanged();
    }
}

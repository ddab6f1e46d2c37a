/*
 * BaseAdapter base over a List held by reference, with each item id equal to its position;
 * subclasses supply getView.
 */
package com.obvezo.app;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<E> extends BaseAdapter {

    public final Activity activity;
    protected final LayoutInflater inflater;
    protected final List<E> items;

    public BaseListAdapter(Activity activity, List<E> items) {
        this.activity = activity;
        inflater = activity.getLayoutInflater();
        this.items = items;
    }

    /**
     * Replaces the contents in place, so items must be a non-null, mutable list. A null newItems
     * leaves the list empty, and the view is refreshed either way.
     */
    public void setItems(List<E> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public E getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}

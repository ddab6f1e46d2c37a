package com.obvezo.view;

import android.os.Build;
import android.util.SparseArray;
import android.view.View;

/**
 * View 复用
 */
public class ViewRecycler {

    // Scrap views sorted by view type, keyed by adapter position
    private SparseArray<View>[] typedScrap;

    // Reference to the cache of scrap views if the adapter doesn't report multiple view types
    private SparseArray<View> defaultScrap;

    private View[] activeViews = new View[0];

    private int[] activeViewTypes = new int[0];

    // Number of types of views to retain in typedScrap. Each type of view is retained
    // with its corresponding type index
    private int viewTypeCount;

    /**
     * Removes and returns the scrap view stored for the position, or else the last one.
     *
     * @param scrap    the scrap views keyed by position
     * @param position the adapter position
     * @return the view, or null if there is none
     */
    static View findScrapView(SparseArray<View> scrap, int position) {
        // Takes the view scrapped at the same position, else the entry with the largest key. It is
        // removed so one view is never handed out twice. An empty array gives null.
        int size = scrap.size();
        if (size > 0) {
            int index = -1;
            int id;
            View view;
            for (int i = 0; i < size; i++) {
                id = scrap.keyAt(i);
                view = scrap.get(id);
                if (id == position) {
                    index = i;
                    break;
                }
            }
            if (index == -1) index = size - 1;
            view = scrap.valueAt(index);
            id = scrap.keyAt(index);
            scrap.remove(id);
            return view;
        } else {
            return null;
        }
    }

    /**
     * Get a view with the type type, else return null
     *
     * @param position the adapter position
     * @param viewType the view type
     * @return the scrap view, or null
     */
    View getScrapView(int position, int viewType) {
        // With a single type, defaultScrap is used whatever viewType is. Out-of-range types give
        // null.
        if (viewTypeCount == 1) {
            return findScrapView(defaultScrap, position);
        } else if (viewType >= 0 && viewType < typedScrap.length) {
            return findScrapView(typedScrap[viewType], position);
        }
        return null;
    }

    /**
     * Rebuilds every scrap array and drops all scrapped views. defaultScrap is the same array as
     * typedScrap[0].
     */
    public void setViewTypeCount(int viewTypeCount) {
        if (viewTypeCount < 1) {
            throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
        }
        SparseArray<View>[] scrap = new SparseArray[viewTypeCount];
        for (int i = 0; i < viewTypeCount; i++) {
            scrap[i] = new SparseArray<>();
        }
        this.viewTypeCount = viewTypeCount;
        defaultScrap = scrap[0];
        typedScrap = scrap;
    }

    /**
     * A later view at the same position replaces the earlier one. With several types, viewType
     * must be within [0, viewTypeCount).
     */
    void addScrapView(View view, int position, int viewType) {
        if (viewTypeCount == 1) {
            defaultScrap.put(position, view);
        } else {
            typedScrap[viewType].put(position, view);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // Clears the accessibility delegate before reuse (API 14+), so one set for the old
            // item does not carry over.
            view.setAccessibilityDelegate(null);
        }
    }
}

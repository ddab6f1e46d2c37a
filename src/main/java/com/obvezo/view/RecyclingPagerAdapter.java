package com.obvezo.view;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pager adapter that reuses destroyed page views through ViewRecycler. Each page object is its own
 * View.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {
    private final ViewRecycler recycler;

    public RecyclingPagerAdapter() {
        this(new ViewRecycler());
    }

    RecyclingPagerAdapter(ViewRecycler viewRecycler) {
        recycler = viewRecycler;
        // getViewTypeCount is called from the constructor, so an override runs before subclass
        // fields are set and should return a constant.
        recycler.setViewTypeCount(getViewTypeCount());
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        int viewType = getItemViewType(position);
        View view = null;
        // Type -1 bypasses the recycler, both here and in destroyItem.
        if (viewType != -1) {
            view = recycler.getScrapView(position, viewType);
        }
        view = getView(position, view, container);
        container.addView(view);
        return view;
    }


    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // This holds because instantiateItem returns the view itself as the page object.
        return view == object;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        // The type is recomputed from the position, so a position's type must not change between
        // instantiate and destroy.
        int viewType = getItemViewType(position);
        if (viewType != -1) {
            recycler.addScrapView(view, position, viewType);
        }
    }

    public abstract View getView(int position, View convertView, ViewGroup container);


    public int getViewTypeCount() {
        return 1;
    }

    /**
     * Get the type of View to be returned from getView(). Override
     * getViewTypeCount() to indicate how many types you have. Views of
     * type -1 are not recycled.
     *
     * @param position Position of the item whose data we want
     * @return An integer indicating the type of View currently in use. Default
     * value is 0.
     */
    public int getItemViewType(int position) {
        return 0;
    }
}

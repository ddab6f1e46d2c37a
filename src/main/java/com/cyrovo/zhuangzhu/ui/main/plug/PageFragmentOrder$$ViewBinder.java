/*
 * Fills PageFragmentOrder's three view fields from the inflated layout and clears them again; bind
 * must run after the layout exists, and unbind before those views are thrown away.
 */
package com.cyrovo.zhuangzhu.ui.main.plug;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvezo.view.refresh.SwipeRefreshLayout;

public class PageFragmentOrder$$ViewBinder<T extends PageFragmentOrder> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(final ButterKnife.Finder finder, final T t, final Object o) {
        t.mSwipeRefreshLayout = (SwipeRefreshLayout)finder.castView((View)finder.findRequiredView(o, 2131427506, "field 'mSwipeRefreshLayout'"), 2131427506, "field 'mSwipeRefreshLayout'");
        t.mRecyclerView = (RecyclerView)finder.castView((View)finder.findRequiredView(o, 2131427507, "field 'mRecyclerView'"), 2131427507, "field 'mRecyclerView'");
        // The empty view is looked up once and serves both as the mEmpty field and as the click
        // target, so a tap on it reaches the fragment's onClick.
        final View view = (View)finder.findRequiredView(o, 2131427531, "field 'mEmpty' and method 'onClick'");
        t.mEmpty = (TextView)finder.castView(view, 2131427531, "field 'mEmpty'");
        view.setOnClickListener(new PageFragmentOrder$$ViewBinder$1(this, t));
    }
    
    @Override
    public void unbind(final T t) {
        // Clearing the fields lets the fragment drop its references to views that no longer exist.
        t.mSwipeRefreshLayout = null;
        t.mRecyclerView = null;
        t.mEmpty = null;
    }
}

/*
 * Binds the list view and the refresh layout from the inflated layout into MainFragment's fields,
 * and clears them on unbind. Each view is looked up as required and cast to the field's type.
 * unbind sets both fields to null, so the fragment holds no views once its view is gone.
 */
package com.cyrovo.zhuangzhu.ui.main;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MainFragment$$ViewBinder<T extends MainFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427507, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, 2131427507, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, 2131427506, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, 2131427506, "field 'mSwipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}

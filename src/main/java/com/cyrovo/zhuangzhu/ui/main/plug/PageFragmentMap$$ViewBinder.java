/*
 * Binds only the map view field of PageFragmentMap, failing if that view is absent or of another
 * type, and nulls the field on unbind.
 */
package com.cyrovo.zhuangzhu.ui.main.plug;

import android.view.View;

public class PageFragmentMap$$ViewBinder<T extends PageFragmentMap> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427488, "field 'mMap'");
    target.mMap = finder.castView(view, 2131427488, "field 'mMap'");
  }

  @Override public void unbind(T target) {
    target.mMap = null;
  }
}

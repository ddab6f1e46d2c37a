/*
 * Fills the summary holder's paymentTotal, count and electricity fields from views found in the
 * source, and clears them again on unbind.
 */
package com.cyrovo.zhuangzhu.ui.main.plug;

import android.view.View;

public class PageAdapterStatistic$HolderTotal$$ViewBinder<T extends PageAdapterStatistic$HolderTotal> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427682, "field 'paymentTotal'");
    // castView also gets the field description, so a view of the wrong type is reported against
    // the field it was meant for.
    target.paymentTotal = finder.castView(view, 2131427682, "field 'paymentTotal'");
    view = finder.findRequiredView(source, 2131427683, "field 'count'");
    target.count = finder.castView(view, 2131427683, "field 'count'");
    view = finder.findRequiredView(source, 2131427467, "field 'electricity'");
    target.electricity = finder.castView(view, 2131427467, "field 'electricity'");
  }

  @Override public void unbind(T target) {
    target.paymentTotal = null;
    target.count = null;
    target.electricity = null;
  }
}

/*
 * Binds the date, payment and desc fields of PageAdapterStatistic$Holder to views looked up in the
 * source, and nulls the same three fields on unbind.
 */
package com.cyrovo.zhuangzhu.ui.main.plug;

import android.view.View;

public class PageAdapterStatistic$Holder$$ViewBinder<T extends PageAdapterStatistic$Holder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the view is absent, so the row
    // layout must contain all three views.
    view = finder.findRequiredView(source, 2131427672, "field 'date'");
    target.date = finder.castView(view, 2131427672, "field 'date'");
    view = finder.findRequiredView(source, 2131427674, "field 'payment'");
    target.payment = finder.castView(view, 2131427674, "field 'payment'");
    view = finder.findRequiredView(source, 2131427681, "field 'desc'");
    target.desc = finder.castView(view, 2131427681, "field 'desc'");
  }

  @Override public void unbind(T target) {
    target.date = null;
    target.payment = null;
    target.desc = null;
  }
}

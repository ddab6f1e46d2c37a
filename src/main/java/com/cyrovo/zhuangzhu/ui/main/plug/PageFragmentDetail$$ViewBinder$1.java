/*
 * Forwards debounced clicks to the fragment's onClick with the clicked view, so the id switch in
 * onClick decides the action.
 */
package com.cyrovo.zhuangzhu.ui.main.plug;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PageFragmentDetail$$ViewBinder$1 extends DebouncingOnClickListener {
  final PageFragmentDetail$$ViewBinder binder;
  final PageFragmentDetail target;

  PageFragmentDetail$$ViewBinder$1(PageFragmentDetail$$ViewBinder binder, PageFragmentDetail target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.onClick(view);
  }
}

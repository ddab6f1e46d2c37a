/*
 * Forwards clicks from the view that PlugApplyFragment$$ViewBinder.bind attaches it to into the
 * fragment's onClick, which then switches on the clicked view's id.
 */
package com.cyrovo.zhuangzhu.ui.main.apply;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlugApplyFragment$$ViewBinder$1 extends DebouncingOnClickListener {
  final PlugApplyFragment$$ViewBinder binder;
  final PlugApplyFragment target;

  PlugApplyFragment$$ViewBinder$1(PlugApplyFragment$$ViewBinder binder, PlugApplyFragment target)
  {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view)
  {
    this.target.onClick(view);
  }
}

/*
 * Forwards taps on the second click target wired in PlugApplyFragment$$ViewBinder.bind to
 * PlugApplyFragment.onClick, where the view id decides which action runs.
 */
package com.cyrovo.zhuangzhu.ui.main.apply;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlugApplyFragment$$ViewBinder$2 extends DebouncingOnClickListener {
  final PlugApplyFragment$$ViewBinder binder;
  final PlugApplyFragment target;

  PlugApplyFragment$$ViewBinder$2(PlugApplyFragment$$ViewBinder binder, PlugApplyFragment target)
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

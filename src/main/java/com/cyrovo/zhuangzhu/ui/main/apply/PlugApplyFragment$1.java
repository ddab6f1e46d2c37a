/*
 * Toolbar navigation handler that sends a back press to the host activity, so the navigation icon
 * acts like the system back key.
 */
package com.cyrovo.zhuangzhu.ui.main.apply;

import android.view.View;

class PlugApplyFragment$1 implements View.OnClickListener {
  final PlugApplyFragment fragment;

  PlugApplyFragment$1(PlugApplyFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view)
  {
    this.fragment.getActivity().onBackPressed();
  }
}

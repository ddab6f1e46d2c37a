/*
 * When the car-space count field loses focus while it is empty, this fills in 1 and resets the
 * fragment's parkCount, so the field is not left blank.
 */
package com.cyrovo.zhuangzhu.ui.main.apply;

import android.view.View;

class PlugApplyFragment$4 implements View.OnFocusChangeListener {
  final PlugApplyFragment fragment;

  PlugApplyFragment$4(PlugApplyFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus)
  {
    if (hasFocus) {
      return;
    }
    // Nothing is done if the field is not bound, or if it already holds text.
    if ((this.fragment.parkNumCount == null) || (!this.fragment.parkNumCount.getText().toString().equals(""))) {
      return;
    }
      this.fragment.parkCount = 1;
      this.fragment.parkNumCount.setText("1");
  }
}

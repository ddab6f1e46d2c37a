/*
 * Handles the toolbar navigation click by making the host activity go back, as the back key would.
 */
package com.cyrovo.zhuangzhu.ui.main.plug;

import android.view.View;

class PageFragmentMap$1 implements View.OnClickListener {
  final PageFragmentMap fragment;

  PageFragmentMap$1(PageFragmentMap fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View v) {
    fragment.getActivity().onBackPressed();
  }
}

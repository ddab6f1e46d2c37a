/*
 * Toolbar navigation listener for the order detail page; a tap calls the host activity's
 * onBackPressed, just as the system back key would.
 */
package com.cyrovo.zhuangzhu.ui.main.plug;

import android.view.View;

class PageFragmentOrderDetail$1 implements View.OnClickListener {
    final PageFragmentOrderDetail fragment;

    PageFragmentOrderDetail$1(final PageFragmentOrderDetail fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        this.fragment.getActivity().onBackPressed();
    }
}

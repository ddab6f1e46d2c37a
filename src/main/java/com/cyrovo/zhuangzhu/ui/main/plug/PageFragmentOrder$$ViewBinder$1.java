/*
 * Click listener built on ButterKnife's debouncing base class, which drops rapid repeat taps; each
 * accepted click on the bound view goes to the fragment's onClick.
 */
package com.cyrovo.zhuangzhu.ui.main.plug;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PageFragmentOrder$$ViewBinder$1 extends DebouncingOnClickListener {
    final PageFragmentOrder$$ViewBinder binder;
    final PageFragmentOrder target;

    PageFragmentOrder$$ViewBinder$1(final PageFragmentOrder$$ViewBinder binder, final PageFragmentOrder target) {
        super();
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(final View view) {
        this.target.onClick(view);
    }
}

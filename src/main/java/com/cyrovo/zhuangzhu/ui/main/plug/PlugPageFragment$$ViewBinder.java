/*
 * Looks up PlugPageFragment's tab indicator and view pager by layout id and casts each to its
 * field type. unbind clears both fields so the fragment stops referencing them after its view goes
 * away.
 */
package com.cyrovo.zhuangzhu.ui.main.plug;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.cyrovo.zhuangzhu.R;

public class PlugPageFragment$$ViewBinder<T extends PlugPageFragment> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
        target.mIndicator = finder.castView(view, R.id.indicator, "field 'mIndicator'");
        view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
        target.mPager = finder.castView(view, R.id.pager, "field 'mPager'");
    }

    @Override
    public void unbind(T target) {
        target.mIndicator = null;
        target.mPager = null;
    }
}

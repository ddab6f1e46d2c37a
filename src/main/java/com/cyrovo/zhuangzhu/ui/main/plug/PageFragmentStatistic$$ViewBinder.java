/*
 * Binds the statistics tab's single RecyclerView into PageFragmentStatistic by its layout id and
 * nulls it again on unbind, so the fragment drops its view reference.
 */
package com.cyrovo.zhuangzhu.ui.main.plug;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.cyrovo.zhuangzhu.R;

public class PageFragmentStatistic$$ViewBinder<T extends PageFragmentStatistic> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
    }
}

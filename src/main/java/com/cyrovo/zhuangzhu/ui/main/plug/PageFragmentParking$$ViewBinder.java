/*
 * Wires the parking tab's four views into PageFragmentParking. bind looks each one up by its
 * layout id in the given source and casts it to the field's type. unbind clears the same four
 * fields, so the fragment no longer holds views after they are gone.
 */
package com.cyrovo.zhuangzhu.ui.main.plug;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.cyrovo.zhuangzhu.R;

public class PageFragmentParking$$ViewBinder<T extends PageFragmentParking> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field name in its message when an id is absent
        // from the bound layout, so all four ids must exist there.
        View view;
        view = finder.findRequiredView(source, R.id.parking_cover_flow, "field 'mFancyCoverFlow'");
        target.mFancyCoverFlow = finder.castView(view, R.id.parking_cover_flow, "field 'mFancyCoverFlow'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.text_empty, "field 'mTextEmpty'");
        target.mTextEmpty = finder.castView(view, R.id.text_empty, "field 'mTextEmpty'");
        view = finder.findRequiredView(source, R.id.empty, "field 'mEmpty'");
        target.mEmpty = finder.castView(view, R.id.empty, "field 'mEmpty'");
    }

    @Override
    public void unbind(T target) {
        target.mFancyCoverFlow = null;
        target.mRecyclerView = null;
        target.mTextEmpty = null;
        target.mEmpty = null;
    }
}

/*
 * Butter Knife's binder for SearchAddressFragment. bind looks up the query field, delete button,
 * cancel button and list by id in the given source and stores them in the fragment's fields;
 * unbind clears those fields again.
 */
package com.cyrovo.zhuangzhu.ui.main.apply;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrovo.zhuangzhu.R;

public class SearchAddressFragment$$ViewBinder<T extends SearchAddressFragment>
        implements ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing from the layout, and its message names the
        // field it was meant for.
        view = (View) finder.findRequiredView(source, R.id.edit_query, "field 'mEditQuery'");
        target.mEditQuery = finder.castView(view, R.id.edit_query, "field 'mEditQuery'");
        view = (View) finder.findRequiredView(source, R.id.delete, "field 'mDelete'");
        target.mDelete = finder.castView(view, R.id.delete, "field 'mDelete'");
        // Cancel is the only view given a click listener. Its debouncing listener passes taps on
        // to target.onClick and ignores further taps until the main thread re-enables it.
        view = (View) finder.findRequiredView(source, R.id.cancel, "field 'mCancel' and method "
                + "'onClick'");
        target.mCancel = finder.castView(view, R.id.cancel, "field 'mCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'mList'");
        target.mList = finder.castView(view, R.id.recycler_view, "field 'mList'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the fragment's references to the views, so they can be
        // collected after the view is destroyed.
        target.mEditQuery = null;
        target.mDelete = null;
        target.mCancel = null;
        target.mList = null;
    }
}

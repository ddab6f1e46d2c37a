/*
 * Connects ShareFragment's annotated view fields and click handlers to the views of its layout,
 * and clears those fields again. bind looks up each required id in source, casts the view to the
 * field's type and assigns it. unbind nulls the same eight fields, so the fragment keeps no view
 * references after its view goes away.
 */
package com.cyrovo.zhuangzhu.ui.main.apply;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrovo.zhuangzhu.R;

public class ShareFragment$$ViewBinder<T extends ShareFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description names the field in the error that is thrown when the id is
        // missing from the layout.
        view = (View) finder.findRequiredView(source, R.id.no_data_layout, "field 'noDataLayout' and method 'onClick'");
        target.noDataLayout = view;
        // The debouncing listener ignores a second click that arrives before the first is handled.
        // It then forwards to the fragment's single onClick, which tells the two views apart by
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.plug_content_layout, "field 'plugContentLayout'");
        target.plugContentLayout = view;
        target.mGallery = finder.castView((View) finder.findRequiredView(source, R.id.gallery, "field 'mGallery'"), R.id.gallery, "field 'mGallery'");
        target.mScrollView = finder.castView((View) finder.findRequiredView(source, R.id.sv, "field 'mScrollView'"), R.id.sv, "field 'mScrollView'");
        target.nameEdt = finder.castView((View) finder.findRequiredView(source, R.id.linear2, "field 'nameEdt'"), R.id.linear2, "field 'nameEdt'");
        target.mailEdt = finder.castView((View) finder.findRequiredView(source, R.id.linear3, "field 'mailEdt'"), R.id.linear3, "field 'mailEdt'");
        target.phoneEdt = finder.castView((View) finder.findRequiredView(source, R.id.linear4, "field 'phoneEdt'"), R.id.linear4, "field 'phoneEdt'");
        // One lookup serves both the field and the click listener.
        view = (View) finder.findRequiredView(source, R.id.tv_submit, "field 'submitTextView' and method 'onClick'");
        target.submitTextView = finder.castView(view, R.id.tv_submit, "field 'submitTextView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.noDataLayout = null;
        target.plugContentLayout = null;
        target.mGallery = null;
        target.mScrollView = null;
        target.nameEdt = null;
        target.mailEdt = null;
        target.phoneEdt = null;
        target.submitTextView = null;
    }
}

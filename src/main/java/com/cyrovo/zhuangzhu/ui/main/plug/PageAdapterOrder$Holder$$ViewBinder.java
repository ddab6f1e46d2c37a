/*
 * Connects the views of one order card to the fields of PageAdapterOrder.Holder. bind looks up
 * each view by resource id in the source, casts it to the field's type and assigns it, and unbind
 * clears the same fields so the holder drops its view references. ButterKnife.bind in the Holder
 * constructor finds this class by its name, and the holder's fields are package-private so it can
 * assign them.
 */
package com.cyrovo.zhuangzhu.ui.main.plug;

import android.view.View;

import com.cyrovo.zhuangzhu.R;

import butterknife.ButterKnife;

public class PageAdapterOrder$Holder$$ViewBinder<T extends PageAdapterOrder.Holder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent from the
        // layout, rather than leaving the field null.
        view = finder.findRequiredView(source, R.id.root, "field 'root'");
        target.root = finder.castView(view, R.id.root, "field 'root'");
        view = finder.findRequiredView(source, R.id.date, "field 'date'");
        target.date = finder.castView(view, R.id.date, "field 'date'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.payment, "field 'payment'");
        target.payment = finder.castView(view, R.id.payment, "field 'payment'");
        view = finder.findRequiredView(source, R.id.electricity, "field 'electricity'");
        target.electricity = finder.castView(view, R.id.electricity, "field 'electricity'");
        view = finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = finder.castView(view, R.id.time, "field 'time'");
        view = finder.findRequiredView(source, R.id.status, "field 'status'");
        target.status = finder.castView(view, R.id.status, "field 'status'");
    }

    @Override public void unbind(T target) {
        target.root = null;
        target.date = null;
        target.name = null;
        target.payment = null;
        target.electricity = null;
        target.time = null;
        target.status = null;
    }
}

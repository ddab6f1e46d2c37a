/*
 * Connects the views of one parking card to the fields of PageAdapterParking.Holder. bind resolves
 * each view by its resource id within the source, casts it to the declared field type and stores
 * it on the holder. unbind sets every one of those fields back to null so the holder no longer
 * references the row. ButterKnife.bind in the Holder constructor reaches this class through its
 * name, and the holder's fields are package-private so it can write them directly.
 */
package com.cyrovo.zhuangzhu.ui.main.plug;

import android.view.View;

import com.cyrovo.zhuangzhu.R;

import butterknife.ButterKnife;

public class PageAdapterParking$Holder$$ViewBinder<T extends PageAdapterParking.Holder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted string only names the field in the error raised when the id is missing from
        // the card layout.
        view = finder.findRequiredView(source, R.id.root, "field 'root'");
        // castView casts to the type of the target field, LinearLayout here, so a layout whose
        // root is another view type fails at bind time, not later during display.
        target.root = finder.castView(view, R.id.root, "field 'root'");
        view = finder.findRequiredView(source, R.id.speed, "field 'speed'");
        target.speed = finder.castView(view, R.id.speed, "field 'speed'");
        view = finder.findRequiredView(source, R.id.code, "field 'code'");
        target.code = finder.castView(view, R.id.code, "field 'code'");
        view = finder.findRequiredView(source, R.id.imageStatus, "field 'imageStatus'");
        target.imageStatus = finder.castView(view, R.id.imageStatus, "field 'imageStatus'");
        view = finder.findRequiredView(source, R.id.textStatus, "field 'textStatus'");
        target.textStatus = finder.castView(view, R.id.textStatus, "field 'textStatus'");
        view = finder.findRequiredView(source, R.id.device, "field 'device'");
        target.device = finder.castView(view, R.id.device, "field 'device'");
        view = finder.findRequiredView(source, R.id.voltage, "field 'voltage'");
        target.voltage = finder.castView(view, R.id.voltage, "field 'voltage'");
        view = finder.findRequiredView(source, R.id.currency, "field 'currency'");
        target.currency = finder.castView(view, R.id.currency, "field 'currency'");
        view = finder.findRequiredView(source, R.id.electricity, "field 'electricity'");
        target.electricity = finder.castView(view, R.id.electricity, "field 'electricity'");
        // The three containers are bound apart from their value text views so the adapter can
        // switch a whole reading's visibility as a unit.
        view = finder.findRequiredView(source, R.id.layoutVoltage, "field 'layoutVoltage'");
        target.layoutVoltage = finder.castView(view, R.id.layoutVoltage, "field 'layoutVoltage'");
        view = finder.findRequiredView(source, R.id.layoutCurrency, "field 'layoutCurrency'");
        target.layoutCurrency = finder.castView(view, R.id.layoutCurrency, "field 'layoutCurrency'");
        view = finder.findRequiredView(source, R.id.layoutElectricity, "field 'layoutElectricity'");
        target.layoutElectricity = finder.castView(view, R.id.layoutElectricity, "field 'layoutElectricity'");
        view = finder.findRequiredView(source, R.id.textNullNetwork, "field 'textNullNetwork'");
        target.textNullNetwork = finder.castView(view, R.id.textNullNetwork, "field 'textNullNetwork'");
    }

    /**
     * Each field set in bind is cleared here, so after unbind the holder references none of its
     * row's views.
     */
    @Override public void unbind(T target) {
        target.root = null;
        target.speed = null;
        target.code = null;
        target.imageStatus = null;
        target.textStatus = null;
        target.device = null;
        target.voltage = null;
        target.currency = null;
        target.electricity = null;
        target.layoutVoltage = null;
        target.layoutCurrency = null;
        target.layoutElectricity = null;
        target.textNullNetwork = null;
    }
}

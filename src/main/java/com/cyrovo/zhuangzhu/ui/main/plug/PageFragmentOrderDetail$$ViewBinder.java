/*
 * Binds the twelve TextView fields of PageFragmentOrderDetail to views in the inflated detail
 * layout and clears them again. bind runs each lookup in turn and fails at the first view that is
 * missing or cannot be cast. unbind sets every field back to null, so the fragment holds no views
 * after its layout is gone. The success handler in PageFragmentOrderDetail$2 writes into these
 * fields, so it depends on bind having run.
 */
package com.cyrovo.zhuangzhu.ui.main.plug;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class PageFragmentOrderDetail$$ViewBinder<T extends PageFragmentOrderDetail> implements ButterKnife.ViewBinder<T>
{
    /**
     * o is the object the finder searches, and t is the fragment whose fields are filled.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T t, final Object o) {
        // Each line looks up a required view by its numeric id in o and casts it; the quoted field
        // name is what the error message reports if either step fails.
        t.mDetailOrderId = (TextView)finder.castView((View)finder.findRequiredView(o, 2131427532, "field 'mDetailOrderId'"), 2131427532, "field 'mDetailOrderId'");
        t.mDetailOrderPayment = (TextView)finder.castView((View)finder.findRequiredView(o, 2131427533, "field 'mDetailOrderPayment'"), 2131427533, "field 'mDetailOrderPayment'");
        t.mDetailOrderStatus = (TextView)finder.castView((View)finder.findRequiredView(o, 2131427534, "field 'mDetailOrderStatus'"), 2131427534, "field 'mDetailOrderStatus'");
        t.mDetailOrderTimeStart = (TextView)finder.castView((View)finder.findRequiredView(o, 2131427535, "field 'mDetailOrderTimeStart'"), 2131427535, "field 'mDetailOrderTimeStart'");
        t.mDetailOrderTimeEnd = (TextView)finder.castView((View)finder.findRequiredView(o, 2131427536, "field 'mDetailOrderTimeEnd'"), 2131427536, "field 'mDetailOrderTimeEnd'");
        t.mDetailOrderTimeLength = (TextView)finder.castView((View)finder.findRequiredView(o, 2131427537, "field 'mDetailOrderTimeLength'"), 2131427537, "field 'mDetailOrderTimeLength'");
        t.mDetailOrderElectricity = (TextView)finder.castView((View)finder.findRequiredView(o, 2131427538, "field 'mDetailOrderElectricity'"), 2131427538, "field 'mDetailOrderElectricity'");
        t.mDetailOrderUserSource = (TextView)finder.castView((View)finder.findRequiredView(o, 2131427539, "field 'mDetailOrderUserSource'"), 2131427539, "field 'mDetailOrderUserSource'");
        t.mDetailOrderUserNickname = (TextView)finder.castView((View)finder.findRequiredView(o, 2131427540, "field 'mDetailOrderUserNickname'"), 2131427540, "field 'mDetailOrderUserNickname'");
        t.mDetailOrderChargingStation = (TextView)finder.castView((View)finder.findRequiredView(o, 2131427542, "field 'mDetailOrderChargingStation'"), 2131427542, "field 'mDetailOrderChargingStation'");
        t.mDetailOrderParking = (TextView)finder.castView((View)finder.findRequiredView(o, 2131427544, "field 'mDetailOrderParking'"), 2131427544, "field 'mDetailOrderParking'");
        t.mDetailOrderChargingDevice = (TextView)finder.castView((View)finder.findRequiredView(o, 2131427545, "field 'mDetailOrderChargingDevice'"), 2131427545, "field 'mDetailOrderChargingDevice'");
    }
    
    @Override
    public void unbind(final T t) {
        // Every field set in bind is cleared here, so a new field must be added to both methods.
        t.mDetailOrderId = null;
        t.mDetailOrderPayment = null;
        t.mDetailOrderStatus = null;
        t.mDetailOrderTimeStart = null;
        t.mDetailOrderTimeEnd = null;
        t.mDetailOrderTimeLength = null;
        t.mDetailOrderElectricity = null;
        t.mDetailOrderUserSource = null;
        t.mDetailOrderUserNickname = null;
        t.mDetailOrderChargingStation = null;
        t.mDetailOrderParking = null;
        t.mDetailOrderChargingDevice = null;
    }
}

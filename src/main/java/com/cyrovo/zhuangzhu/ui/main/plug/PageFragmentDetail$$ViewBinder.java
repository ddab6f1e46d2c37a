/*
 * Binds the detail fragment's fourteen view fields from a source and attaches one click listener
 * that forwards to the fragment's onClick. Each field goes through findRequiredView and then
 * castView, so a missing view or a view of the wrong type stops binding and names the quoted
 * field. The click view is not stored in any field.
 */
package com.cyrovo.zhuangzhu.ui.main.plug;

import android.view.View;

public class PageFragmentDetail$$ViewBinder<T extends PageFragmentDetail> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is reused for each lookup; only the cast result is kept on the target.
    view = finder.findRequiredView(source, 2131427409, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, 2131427409, "field 'mScrollView'");
    view = finder.findRequiredView(source, 2131427519, "field 'mIvLocation'");
    target.mIvLocation = finder.castView(view, 2131427519, "field 'mIvLocation'");
    view = finder.findRequiredView(source, 2131427491, "field 'mAddress'");
    target.mAddress = finder.castView(view, 2131427491, "field 'mAddress'");
    view = finder.findRequiredView(source, 2131427488, "field 'mMap'");
    target.mMap = finder.castView(view, 2131427488, "field 'mMap'");
    view = finder.findRequiredView(source, 2131427521, "field 'mIconPayment'");
    target.mIconPayment = finder.castView(view, 2131427521, "field 'mIconPayment'");
    view = finder.findRequiredView(source, 2131427522, "field 'mPaymentCharge'");
    target.mPaymentCharge = finder.castView(view, 2131427522, "field 'mPaymentCharge'");
    view = finder.findRequiredView(source, 2131427523, "field 'mPaymentService'");
    target.mPaymentService = finder.castView(view, 2131427523, "field 'mPaymentService'");
    view = finder.findRequiredView(source, 2131427524, "field 'mPaymentParking'");
    target.mPaymentParking = finder.castView(view, 2131427524, "field 'mPaymentParking'");
    view = finder.findRequiredView(source, 2131427525, "field 'mIconContact'");
    target.mIconContact = finder.castView(view, 2131427525, "field 'mIconContact'");
    view = finder.findRequiredView(source, 2131427526, "field 'mContactDescription'");
    target.mContactDescription = finder.castView(view, 2131427526, "field 'mContactDescription'");
    view = finder.findRequiredView(source, 2131427527, "field 'mIconTime'");
    target.mIconTime = finder.castView(view, 2131427527, "field 'mIconTime'");
    view = finder.findRequiredView(source, 2131427528, "field 'mTimeStyle'");
    target.mTimeStyle = finder.castView(view, 2131427528, "field 'mTimeStyle'");
    view = finder.findRequiredView(source, 2131427529, "field 'mTimeWorkday'");
    target.mTimeWorkday = finder.castView(view, 2131427529, "field 'mTimeWorkday'");
    view = finder.findRequiredView(source, 2131427530, "field 'mTimeWeekend'");
    target.mTimeWeekend = finder.castView(view, 2131427530, "field 'mTimeWeekend'");
    // The description names a method, not a field, so a missing view is reported against the
    // onClick binding.
    view = finder.findRequiredView(source, 2131427520, "method 'onClick'");
    // The listener keeps both this binder and the target; clicks reach target.onClick after
    // DebouncingOnClickListener filters them.
    view.setOnClickListener(new PageFragmentDetail$$ViewBinder$1(this, target));
  }

  /**
   * Only the fourteen fields are cleared; the click listener set in bind stays on its view.
   */
  @Override public void unbind(T target) {
    target.mScrollView = null;
    target.mIvLocation = null;
    target.mAddress = null;
    target.mMap = null;
    target.mIconPayment = null;
    target.mPaymentCharge = null;
    target.mPaymentService = null;
    target.mPaymentParking = null;
    target.mIconContact = null;
    target.mContactDescription = null;
    target.mIconTime = null;
    target.mTimeStyle = null;
    target.mTimeWorkday = null;
    target.mTimeWeekend = null;
  }
}

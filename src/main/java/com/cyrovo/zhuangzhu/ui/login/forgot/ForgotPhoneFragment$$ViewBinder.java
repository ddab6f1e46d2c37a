/*
 * Looks up each view the phone password-recovery fragment needs in the given source and stores it
 * in the matching field of the target. Clicks on four of those views are routed to the target's
 * single onClick method. bind must run after the layout holding these ids exists, and unbind
 * clears the same fields so the fragment no longer holds the views.
 */
package com.cyrovo.zhuangzhu.ui.login.forgot;

import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrovo.zhuangzhu.R;

/**
 * T is bounded by ForgotPhoneFragment so the package-private fields of that class, which sits in
 * the same package, can be assigned directly.
 */
public class ForgotPhoneFragment$$ViewBinder<T extends com.cyrovo.zhuangzhu.ui.login.forgot.ForgotPhoneFragment> implements ViewBinder<T> {
  /**
   * Each findRequiredView call fails with its quoted description if the id is missing from source,
   * and castView fails if the view is not of the field's type. A layout change therefore breaks
   * binding at once instead of leaving a null field. The one local view is reused for every id,
   * which is why each listener is attached straight after its own lookup.
   */
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.area, "field 'mArea' and method 'onClick'");
    target.mArea = finder.castView(view, R.id.area, "field 'mArea'");
    // The debouncing wrapper drops clicks that arrive in quick succession, so one tap cannot start
    // two requests; all four listeners funnel into target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The divider is stored as a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.divider, "field 'mDivider'");
    target.mDivider = view;
    view = finder.findRequiredView(source, R.id.phone, "field 'mPhone'");
    target.mPhone = finder.castView(view, R.id.phone, "field 'mPhone'");
    view = finder.findRequiredView(source, R.id.phone_del, "field 'mPhoneDel'");
    target.mPhoneDel = finder.castView(view, R.id.phone_del, "field 'mPhoneDel'");
    view = finder.findRequiredView(source, R.id.v_code, "field 'mVerificationCode'");
    target.mVerificationCode = finder.castView(view, R.id.v_code, "field 'mVerificationCode'");
    view = finder.findRequiredView(source, R.id.v_code_del, "field 'mVerificationCodeDel'");
    target.mVerificationCodeDel = finder.castView(view, R.id.v_code_del, "field 'mVerificationCodeDel'");
    view = finder.findRequiredView(source, R.id.request_verification_code, "field 'mRequestVerificationCode' and method 'onClick'");
    target.mRequestVerificationCode = finder.castView(view, R.id.request_verification_code, "field 'mRequestVerificationCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.input_block, "field 'mInputBlock'");
    target.mInputBlock = finder.castView(view, R.id.input_block, "field 'mInputBlock'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onClick'");
    target.mBtnNext = finder.castView(view, R.id.btn_next, "field 'mBtnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_email_back, "field 'mBtnEmailBack' and method 'onClick'");
    target.mBtnEmailBack = finder.castView(view, R.id.btn_email_back, "field 'mBtnEmailBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the ten fields bind set; the click listeners attached in bind are left on the
   * views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mArea = null;
    target.mDivider = null;
    target.mPhone = null;
    target.mPhoneDel = null;
    target.mVerificationCode = null;
    target.mVerificationCodeDel = null;
    target.mRequestVerificationCode = null;
    target.mInputBlock = null;
    target.mBtnNext = null;
    target.mBtnEmailBack = null;
  }
}

/*
 * Binds the registration screen's views to the fragment's fields and routes its clickable views to
 * one click handler. bind looks up each view by id in the source, casts it to the field's type and
 * stores it on the target. For back, area, request_verification_code, btn_registe and has_acc it
 * also installs a listener that forwards the click to target.onClick, which tells them apart by
 * id. unbind clears every field that bind set, so bind must run before the fragment touches these
 * fields.
 */
package com.cyrovo.zhuangzhu.ui.login.registe;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrovo.zhuangzhu.R;

/**
 * The generic bound lets one binder serve RegisteFragment or any subclass, because every field it
 * writes is declared on RegisteFragment.
 */
public class RegisteFragment$$ViewBinder<T extends RegisteFragment> implements ViewBinder<T> {
  /**
   * The source is what the finder searches, here the fragment's inflated view. All fifteen ids
   * must be present in that layout, or binding stops at the first missing one.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description instead of returning null. The message
    // names both the field and the click method that depend on the view, so a missing id points
    // straight at the member that broke.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    // A DebouncingOnClickListener drops repeated taps that arrive in the same burst, so the
    // register or verification-code request is not sent twice by a double tap. All five listeners
    // call the same target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.area, "field 'mArea' and method 'onClick'");
    target.mArea = finder.castView(view, R.id.area, "field 'mArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.divider, "field 'mDivider'");
    // No cast is needed because mDivider is declared as a plain View.
    target.mDivider = view;
    view = finder.findRequiredView(source, R.id.phone, "field 'mPhone'");
    target.mPhone = finder.castView(view, R.id.phone, "field 'mPhone'");
    view = finder.findRequiredView(source, R.id.phone_del, "field 'mPhoneDel'");
    target.mPhoneDel = finder.castView(view, R.id.phone_del, "field 'mPhoneDel'");
    view = finder.findRequiredView(source, R.id.password, "field 'mPassword'");
    target.mPassword = finder.castView(view, R.id.password, "field 'mPassword'");
    view = finder.findRequiredView(source, R.id.password_del, "field 'mPasswordDel'");
    target.mPasswordDel = finder.castView(view, R.id.password_del, "field 'mPasswordDel'");
    view = finder.findRequiredView(source, R.id.verification_code, "field 'mVerificationCode'");
    target.mVerificationCode = finder.castView(view, R.id.verification_code, "field 'mVerificationCode'");
    view = finder.findRequiredView(source, R.id.verification_code_del, "field 'mVerificationCodeDel'");
    target.mVerificationCodeDel = finder.castView(view, R.id.verification_code_del, "field 'mVerificationCodeDel'");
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
    view = finder.findRequiredView(source, R.id.protocol, "field 'mProtocol'");
    target.mProtocol = finder.castView(view, R.id.protocol, "field 'mProtocol'");
    view = finder.findRequiredView(source, R.id.btn_registe, "field 'mBtnRegiste' and method 'onClick'");
    target.mBtnRegiste = finder.castView(view, R.id.btn_registe, "field 'mBtnRegiste'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.has_acc, "field 'mHasAcc' and method 'onClick'");
    target.mHasAcc = finder.castView(view, R.id.has_acc, "field 'mHasAcc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared. The click listeners stay on the views and still hold the target
   * until the views themselves are released.
   */
  @Override public void unbind(T target) {
    target.mBack = null;
    target.mTitle = null;
    target.mArea = null;
    target.mDivider = null;
    target.mPhone = null;
    target.mPhoneDel = null;
    target.mPassword = null;
    target.mPasswordDel = null;
    target.mVerificationCode = null;
    target.mVerificationCodeDel = null;
    target.mRequestVerificationCode = null;
    target.mInputBlock = null;
    target.mProtocol = null;
    target.mBtnRegiste = null;
    target.mHasAcc = null;
  }
}

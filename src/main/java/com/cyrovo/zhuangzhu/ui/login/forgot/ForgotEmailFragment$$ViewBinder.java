/*
 * Connects each view field of a ForgotEmailFragment to the view with the matching id inside the
 * given source, and sends clicks on the request-code view and the next view to the target's single
 * onClick. unbind clears the same seven fields that bind set.
 */
package com.cyrovo.zhuangzhu.ui.login.forgot;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class ForgotEmailFragment$$ViewBinder<T extends ForgotEmailFragment> implements ViewBinder<T> {
  /**
   * Every lookup is required, so a missing view fails here instead of leaving a null field for
   * later code to hit. The quoted text names the field in that failure message. Each view is found
   * before its listener is attached.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427475, "field 'mEmail'");
    target.mEmail = finder.castView(view, 2131427475, "field 'mEmail'");
    view = finder.findRequiredView(source, 2131427476, "field 'mEmailDel'");
    target.mEmailDel = finder.castView(view, 2131427476, "field 'mEmailDel'");
    view = finder.findRequiredView(source, 2131427477, "field 'mVerificationCode'");
    target.mVerificationCode = finder.castView(view, 2131427477, "field 'mVerificationCode'");
    view = finder.findRequiredView(source, 2131427478, "field 'mVerificationCodeDel'");
    target.mVerificationCodeDel = finder.castView(view, 2131427478, "field 'mVerificationCodeDel'");
    view = finder.findRequiredView(source, 2131427479, "field 'mRequestVerificationCode' and method 'onClick'");
    target.mRequestVerificationCode = finder.castView(view, 2131427479, "field 'mRequestVerificationCode'");
    // The debouncing listener drops a click that comes right after another one, so a quick double
    // tap cannot send two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, 2131427474, "field 'mInputBlock'");
    target.mInputBlock = finder.castView(view, 2131427474, "field 'mInputBlock'");
    view = finder.findRequiredView(source, 2131427480, "field 'mBtnNext' and method 'onClick'");
    target.mBtnNext = finder.castView(view, 2131427480, "field 'mBtnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Nulls exactly the fields that bind assigned, so the fragment keeps no references into a
   * discarded view hierarchy. Listeners already set on the views are left in place.
   */
  @Override public void unbind(T target) {
    target.mEmail = null;
    target.mEmailDel = null;
    target.mVerificationCode = null;
    target.mVerificationCodeDel = null;
    target.mRequestVerificationCode = null;
    target.mInputBlock = null;
    target.mBtnNext = null;
  }
}

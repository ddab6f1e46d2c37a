/*
 * Attaches LogoutDialog's four view fields by resource id and wires both the cancel view and the
 * submit view to the dialog's onClick. unbind clears the fields so the dialog no longer holds the
 * views.
 */
package com.cyrovo.zhuangzhu.ui.main;

import android.view.View;

import butterknife.ButterKnife;

public class LogoutDialog$$ViewBinder<T extends LogoutDialog> implements ButterKnife.ViewBinder<T> {

	public LogoutDialog$$ViewBinder() {
		super();
	}

	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		// Every lookup is required, so ButterKnife throws if the id is missing from the dialog's
		// content. The quoted text names the field in that error.
		target.mTipsIcon = finder.castView((View) finder.findRequiredView(source, 2131427457, "field 'mTipsIcon'"), 2131427457, "field \'mTipsIcon\'");
		target.mMessage = finder.castView((View) finder.findRequiredView(source, 2131427458, "field 'mMessage'"), 2131427458, "field \'mMessage\'");
		View view = finder.findRequiredView(source, 2131427459, "field 'mCancel' and method \'onClick\'");
		target.mCancel = finder.castView(view, 2131427459, "field \'mCancel\'");
		// The view found once serves both the field and its click listener.
		view.setOnClickListener(new LogoutDialog$$ViewBinder$1(this, target));
		view = finder.findRequiredView(source, 2131427460, "field 'mSubmit' and method \'onClick\'");
		target.mSubmit = finder.castView(view, 2131427460, "field \'mSubmit\'");
		view.setOnClickListener(new LogoutDialog$$ViewBinder$2(this, target));
	}

	@Override
	public void unbind(T target) {
		target.mTipsIcon = null;
		target.mMessage = null;
		target.mCancel = null;
		target.mSubmit = null;
	}
}

/*
 * Forwards a click on the dialog's cancel view to LogoutDialog.onClick, going through
 * ButterKnife's debouncing listener, which drops repeat clicks that arrive in quick succession.
 */
package com.cyrovo.zhuangzhu.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LogoutDialog$$ViewBinder$1 extends DebouncingOnClickListener {
	final LogoutDialog$$ViewBinder binder;
	final LogoutDialog dialog;

	LogoutDialog$$ViewBinder$1(LogoutDialog$$ViewBinder binder, LogoutDialog dialog) {
		super();
		this.binder = binder;
		this.dialog = dialog;
	}

	@Override
	public void doClick(View view) {
		this.dialog.onClick(view);
	}
}

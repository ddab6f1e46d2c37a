/*
 * Forwards a click on the dialog's submit view to LogoutDialog.onClick; the debouncing base class
 * drops clicks that arrive before the first one has been handled.
 */
package com.cyrovo.zhuangzhu.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LogoutDialog$$ViewBinder$2 extends DebouncingOnClickListener {
	final LogoutDialog$$ViewBinder binder;
	final LogoutDialog dialog;

	LogoutDialog$$ViewBinder$2(LogoutDialog$$ViewBinder binder, LogoutDialog dialog) {
		super();
		this.binder = binder;
		this.dialog = dialog;
	}

	@Override
	public void doClick(View view) {
		this.dialog.onClick(view);
	}
}

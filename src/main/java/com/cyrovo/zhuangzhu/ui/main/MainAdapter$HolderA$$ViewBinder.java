/*
 * Fills MainAdapter$HolderA's two request layouts from its item view by resource id; ButterKnife
 * fails if either one is absent. unbind nulls both fields so the holder stops referencing the
 * views.
 */
package com.cyrovo.zhuangzhu.ui.main;

import android.view.View;

import butterknife.ButterKnife;

public class MainAdapter$HolderA$$ViewBinder<T extends MainAdapter$HolderA> implements ButterKnife.ViewBinder<T> {

	public MainAdapter$HolderA$$ViewBinder() {
		super();
	}

	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		target.layoutRequestForConnection = finder.castView((View) finder.findRequiredView(source, 2131427660, "field 'layoutRequestForConnection'"), 2131427660, "field 'layoutRequestForConnection'");
		target.layoutRequestForCharger = finder.castView((View) finder.findRequiredView(source, 2131427662, "field 'layoutRequestForCharger'"), 2131427662, "field 'layoutRequestForCharger'");
	}

	@Override
	public void unbind(T target) {
		target.layoutRequestForConnection = null;
		target.layoutRequestForCharger = null;
	}
}

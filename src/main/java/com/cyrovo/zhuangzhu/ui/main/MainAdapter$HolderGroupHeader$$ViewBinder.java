/*
 * Binds the single header TextView of a group-header holder by resource id and clears it on
 * unbind. ButterKnife fails if the id is missing from the view.
 */
package com.cyrovo.zhuangzhu.ui.main;

import android.view.View;

import butterknife.ButterKnife;

public class MainAdapter$HolderGroupHeader$$ViewBinder<T extends MainAdapter$HolderGroupHeader> implements ButterKnife.ViewBinder<T> {

	public MainAdapter$HolderGroupHeader$$ViewBinder() {
		super();
	}

	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		target.header = finder.castView((View) finder.findRequiredView(source, 2131427658, "field 'header'"), 2131427658, "field 'header'");
	}

	@Override
	public void unbind(T target) {
		target.header = null;
	}
}

/*
 * Looks up MainAdapter$HolderB's six station-row views by resource id and casts each one to its
 * field's type. A missing id or a mismatched view type makes ButterKnife fail during binding.
 * unbind clears all six so a discarded holder no longer references its views.
 */
package com.cyrovo.zhuangzhu.ui.main;

import android.view.View;

import butterknife.ButterKnife;

public class MainAdapter$HolderB$$ViewBinder<T extends MainAdapter$HolderB> implements ButterKnife.ViewBinder<T> {

	public MainAdapter$HolderB$$ViewBinder() {
		super();
	}

	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		// root is the whole row; MainAdapter attaches its click listener here.
		target.root = finder.castView((View) finder.findRequiredView(source, 2131427664, "field 'root'"), 2131427664, "field 'root'");
		target.name = finder.castView((View) finder.findRequiredView(source, 2131427665, "field 'name'"), 2131427665, "field 'name'");
		target.time = finder.castView((View) finder.findRequiredView(source, 2131427666, "field 'time'"), 2131427666, "field 'time'");
		target.quantity = finder.castView((View) finder.findRequiredView(source, 2131427667, "field 'quantity'"), 2131427667, "field 'quantity'");
		target.status = finder.castView((View) finder.findRequiredView(source, 2131427668, "field 'status'"), 2131427668, "field 'status'");
		target.image = finder.castView((View) finder.findRequiredView(source, 2131427396, "field 'image'"), 2131427396, "field 'image'");
	}

	@Override
	public void unbind(T target) {
		target.root = null;
		target.name = null;
		target.time = null;
		target.quantity = null;
		target.status = null;
		target.image = null;
	}
}

/*
 * Opens ShareActivity hosting ShareFragment from the adapter's activity when the
 * connection-request layout of the top row is tapped.
 */
package com.cyrovo.zhuangzhu.ui.main;

import android.view.View;

import com.cyrovo.zhuangzhu.ui.Navigator;
import com.cyrovo.zhuangzhu.ui.main.apply.ShareActivity;
import com.cyrovo.zhuangzhu.ui.main.apply.ShareFragment;

class MainAdapter$1 implements View.OnClickListener {
	final MainAdapter adapter;

	MainAdapter$1(MainAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		Navigator.startActivityWithFragment(this.adapter.activity, ShareActivity.class, ShareFragment.class);
	}
}

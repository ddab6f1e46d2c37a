/*
 * Handles a tap on the charger-request layout. It opens LocationSelectFragment and passes
 * PlugApplyFragment's canonical class name as an argument under the "target_fragment" key.
 */
package com.cyrovo.zhuangzhu.ui.main;

import android.os.Bundle;
import android.view.View;

import com.cyrovo.zhuangzhu.ui.Navigator;
import com.cyrovo.zhuangzhu.ui.main.apply.LocationSelectFragment;
import com.cyrovo.zhuangzhu.ui.main.apply.PlugApplyFragment;

class MainAdapter$2 implements View.OnClickListener {
	final MainAdapter adapter;

	MainAdapter$2(MainAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		Bundle bundle = new Bundle();
		bundle.putString("target_fragment", PlugApplyFragment.class.getCanonicalName());
		Navigator.startFragment(this.adapter.activity, LocationSelectFragment.class, bundle);
	}
}

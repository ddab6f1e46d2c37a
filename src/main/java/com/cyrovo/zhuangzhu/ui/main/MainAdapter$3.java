/*
 * Opens PlugPageFragment for one tapped station. It passes the station, its adapter position and
 * the three group sizes as they stand at the moment of the click.
 */
package com.cyrovo.zhuangzhu.ui.main;

import android.os.Bundle;
import android.view.View;

import com.cyrovo.zhuangzhu.bean.Station;
import com.cyrovo.zhuangzhu.ui.Navigator;
import com.cyrovo.zhuangzhu.ui.main.plug.PlugPageFragment;

class MainAdapter$3 implements View.OnClickListener {
	final MainAdapter adapter;
	final int position;
	final Station station;

	MainAdapter$3(MainAdapter adapter, Station station, int position) {
		this.adapter = adapter;
		this.station = station;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		Bundle bundle = new Bundle();
		// The key is the Station class name, so the receiving fragment must read it back with that
		// same key.
		bundle.putSerializable(Station.class.getName(), this.station);
		// This is the adapter position, which counts the request row as 0, so the first station
		// arrives as 1.
		bundle.putInt("station_position", this.position);
		bundle.putInt("size_master", this.adapter.stationCounts.getMasterCount());
		bundle.putInt("size_home", this.adapter.stationCounts.getHomeCount());
		bundle.putInt("size_build", this.adapter.stationCounts.getBuildCount());
		Navigator.startFragment(this.adapter.activity, PlugPageFragment.class, bundle);
	}
}

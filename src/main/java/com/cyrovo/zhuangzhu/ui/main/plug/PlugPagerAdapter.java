/*
 * Supplies the tabs of the station held by a PlugPageFragment. The constructor fixes the tab
 * titles once, from the host's stationPosition and masterSize, and getCount follows that array.
 * getItem builds each tab from the host's station id, handing this adapter to it as the
 * HostCallback through which the tab reaches the host.
 */
package com.cyrovo.zhuangzhu.ui.main.plug;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The tabs of one station. A networked station (one of the first group of the station list) has
 * its detail, parking, orders and statistics; a station of the other groups only its detail.
 */
public class PlugPagerAdapter extends FragmentPagerAdapter implements HostCallback {
    private final PlugPageFragment host;
    private final String[] titles;

    public PlugPagerAdapter(PlugPageFragment host, FragmentManager fm) {
        super(fm);
        this.host = host;
        // Positions 1 through masterSize count as networked. With masterSize 3, positions 1, 2 and
        // 3 get four tabs, while position 0 or 4 gets the detail tab alone.
        boolean networked = host.stationPosition > 0 && host.stationPosition <= host.masterSize;
        titles = networked ? new String[]{"详情", "车位", "订单", "统计"} : new String[]{"详情"};
    }

    @Override
    public PlugPageFragment getHost() {
        return host;
    }

    @Override
    public Fragment getItem(int position) {
        String stationId = host.station.getId();
        switch (position) {
            case 0:
                return PageFragmentDetail.newInstance(stationId, this);
            case 1:
                return PageFragmentParking.newInstance(stationId, this);
            case 2:
                return PageFragmentOrder.newInstance(stationId, this);
            // Position 3, the last of the four tabs, falls through to default.
            default:
                return PageFragmentStatistic.newInstance(stationId, this);
        }
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}

/*
 * Hosts a station's detail tabs: a ViewPager filled by PlugPagerAdapter through the child fragment
 * manager, with an underline tab indicator above it. onCreate reads the starting tab, the Station
 * and a few sizes from the arguments. onViewCreated uses them to title the toolbar and open the
 * pager on that tab. The fragment needs arguments that hold a Station under Station's class name,
 * because onViewCreated reads its name directly.
 */
package com.cyrovo.zhuangzhu.ui.main.plug;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.cyrovo.zhuangzhu.R;
import com.cyrovo.zhuangzhu.bean.Station;
import com.cyrovo.zhuangzhu.ui.SubscriptionFragment;
import com.cyrovo.zhuangzhu.ui.ToolbarHelper;
import com.cyrovo.zhuangzhu.view.UnderlineTabPageIndicator;
import com.obvezo.app.StatusBarTranslucency;

public class PlugPageFragment extends SubscriptionFragment {
    @Bind(R.id.indicator)
    UnderlineTabPageIndicator mIndicator;
    @Bind(R.id.pager)
    ViewPager mPager;

    private PlugPagerAdapter pagerAdapter;
    private int page;
    int masterSize;
    int homeSize;
    int buildSize;
    Station station;
    int stationPosition;

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.plug_page_fragment, container, false);
    }

    @Override
    protected String getTitle() {
        return "桩详情分页";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarTranslucency.setTranslucentStatus(getActivity());
        // Defaults when a key is missing: page 0, station_position 1 and each size 0.
        page = getArguments().getInt("page", 0);
        station = (Station) getArguments().getSerializable(Station.class.getName());
        stationPosition = getArguments().getInt("station_position", 1);
        masterSize = getArguments().getInt("size_master", 0);
        homeSize = getArguments().getInt("size_home", 0);
        buildSize = getArguments().getInt("size_build", 0);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getRootView().setBackgroundColor(getResources().getColor(R.color.bg));
        Toolbar toolbar = getToolbar();
        ToolbarHelper.addToolbarTitle(getActivity(), toolbar, station.getName());
        toolbar.setNavigationIcon(R.drawable.detail);
        // The toolbar's navigation icon acts as the activity's back action.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // The pager gets its starting item before the indicator is attached, and the indicator is
        // then set to the same page so both start on that tab.
        pagerAdapter = new PlugPagerAdapter(this, getChildFragmentManager());
        mPager.setAdapter(pagerAdapter);
        mPager.setCurrentItem(page);
        mIndicator.setViewPager(mPager);
        mIndicator.setShouldExpand(true);
        mIndicator.setCurrentItem(page);
    }
}

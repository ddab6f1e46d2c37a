/*
 * Shows one location on a map: the address, lat and lng come from the arguments, the toolbar shows
 * the address and a back icon, and a marker is placed at the point. onCreate makes the status bar
 * translucent, and onViewCreated then sets up the toolbar, the map with zoom and scale controls,
 * and the marker. The map view's lifecycle calls are forwarded from the fragment's own, and
 * onDestroyView detaches and destroys it.
 */
package com.cyrovo.zhuangzhu.ui.main.plug;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.cyrovo.zhuangzhu.R;
import com.cyrovo.zhuangzhu.ui.SubscriptionFragment;
import com.cyrovo.zhuangzhu.ui.ToolbarHelper;
import com.obvezo.app.StatusBarTranslucency;

import java.util.ArrayList;
import java.util.List;

/**
 * 电桩位置地图页面
 */
public class PageFragmentMap extends SubscriptionFragment {

    @Bind(R.id.map)TextureMapView mMap;

    private AMap map;

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_page_map, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarTranslucency.setTranslucentStatus(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getRootView().setBackgroundColor(getResources().getColor(R.color.main_color_normal));
        Toolbar toolbar = getToolbar();
        // A missing address shows 未知位置 as the title.
        ToolbarHelper.addToolbarTitle(getActivity(), toolbar, getArguments().getString("address", "未知位置"));
        toolbar.setNavigationIcon(R.drawable.ic_map_back);
        toolbar.setNavigationOnClickListener(new PageFragmentMap$1(this));
        /**
         * 初始化地图
         */
        mMap.onCreate(savedInstanceState);
        // Map settings are applied only while map is unset, which it is again after
        // onDestroyView. Here zoom and scale controls are on and gestures keep their defaults.
        if (map == null) {
            map = mMap.getMap();
            UiSettings uiSettings = map.getUiSettings();
            uiSettings.setZoomControlsEnabled(true);
            uiSettings.setCompassEnabled(false);
            uiSettings.setScaleControlsEnabled(true);
        }
        // A missing lat or lng defaults to 0, so without them the marker and camera go to latitude
        // 0, longitude 0.
        addMarker(getArguments().getDouble("lat", 0), getArguments().getDouble("lng", 0));
    }

    @Override
    protected String getTitle() {
        // No title comes from here; the address is put on the toolbar in onViewCreated.
        return null;
    }

    /**
     * 给地图添加Marker
     */
    private void addMarker(double lat, double lng) {
        LatLng latLng = new LatLng(lat, lng);

        List<MarkerOptions> markers = new ArrayList<>(1);
        MarkerOptions markerOptions = new MarkerOptions();
        // The icon is made with 1.0f, against 0.6f on the detail page, and the camera then
        // animates to zoom 15 on the point.
        markerOptions.icon(MarkerIconFactory.createIcon(getActivity() ,1.0f));
        markerOptions.position(latLng);
        markers.add(markerOptions);
        //添加电桩Marker
        AMap map = mMap.getMap();
        map.addMarkers(markers, true);
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view's state saved here comes back through mMap.onCreate(savedInstanceState) in
        // onViewCreated.
        mMap.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        // Pause and resume reach the map view before the fragment's super call.
        mMap.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mMap.onResume();
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // The map view is removed from its parent and destroyed before the fragment's view is torn
        // down.
        ViewGroup rootView = ((ViewGroup) mMap.getParent());
        if (rootView != null) {
            rootView.removeView(mMap);
        }
        mMap.onDestroy();
        // A recreated view has a new map, which gets the settings again.
        map = null;
        super.onDestroyView();
    }

    @Override
    public void onLowMemory() {
        mMap.onLowMemory();
        super.onLowMemory();
    }
}

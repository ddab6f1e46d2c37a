/*
 * Lets the user pick a point by panning a map: wherever the camera comes to rest, its center
 * becomes the selection, its coordinates are shown and its address is looked up in the background.
 * A location client runs between onResume and onPause, centering the camera once and moving a
 * marker. Submit is enabled only after an address resolves, and it opens the fragment class named
 * in the arguments with the coordinates and address parts. Search opens an address search, and
 * onPoiSelected moves the map to the chosen place. The map view's lifecycle calls are forwarded in
 * step with the fragment's.
 */
package com.cyrovo.zhuangzhu.ui.main.apply;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.cyrovo.zhuangzhu.R;
import com.cyrovo.zhuangzhu.network.HandlerScheduler;
import com.cyrovo.zhuangzhu.ui.BaseActivity;
import com.cyrovo.zhuangzhu.ui.Navigator;
import com.cyrovo.zhuangzhu.ui.SubscriptionFragment;
import com.cyrovo.zhuangzhu.ui.ToolbarHelper;
import com.obvezo.app.StatusBarTranslucency;
import com.obvezo.utils.PermissionUtils;

import java.text.DecimalFormat;

import rx.Subscription;
import rx.Observable;
import rx.exceptions.OnErrorThrowable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class LocationSelectFragment extends SubscriptionFragment implements AMapLocationListener
        , AMap.InfoWindowAdapter, AMap.OnCameraChangeListener, AMap.OnInfoWindowClickListener
        , AMap.OnMapClickListener, AMap.OnMapLoadedListener, AMap.OnMarkerClickListener
        , AMap.OnMarkerDragListener, PoiSelectListener {
    /**
     * True while the next successful fix should recenter the camera; the first fix clears it, and
     * the location button sets it again when there is no fix yet.
     */
    private boolean firstLocate = true;
    /**
     * Last fix with error code 0; it stays null until one arrives, and the location button only
     * animates the camera when it is set.
     */
    private AMapLocation currentLocation;
    private AMapLocationClient locationClient;
    private Marker locationMarker;
    /**
     * The single in-flight reverse-geocode lookup, replaced at each camera stop so that only the
     * newest center can write the address.
     */
    private Subscription addressSubscription;
    AMap map;

    @Bind(R.id.map) TextureMapView mMap;
    @Bind(R.id.location) ImageView mLocation;
    @Bind(R.id.mapContainer) FrameLayout mMapContainer;
    @Bind(R.id.search) RelativeLayout mSearch;
    @Bind(R.id.address) TextView mAddress;
    @Bind(R.id.latitude) TextView mLatitude;
    @Bind(R.id.longitude) TextView mLongitude;
    @Bind(R.id.bottom_layout) LinearLayout mBottomLayout;
    @Bind(R.id.submit) Button mSubmit;
    @Bind(R.id.bottom) LinearLayout mBottom;
    /**
     * Map center at the last camera stop; returnResult needs it non-null, which holds whenever
     * submit is enabled.
     */
    private LatLng selectedLatLng;
    /**
     * Last non-null reverse-geocode result; it supplies the city for search and the province, city
     * and district returned on submit.
     */
    RegeocodeAddress regeocodeResult;

    @Override protected View onCreateContentView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_location_select, container, false);
    }

    /**
     * The host must be a BaseActivity; its swipe handling stays off while this fragment is
     * attached and is turned back on in onDetach.
     */
    @Override public void onAttach(Context context) {
        super.onAttach(context);
        ((BaseActivity) getActivity()).setSwipeEnabled(false);
    }

    @Override public void onDetach() {
        super.onDetach();
        ((BaseActivity) getActivity()).setSwipeEnabled(true);
    }

    @Override protected String getTitle() {
        return "充电点定位";
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Toolbar toolbar = getToolbar();
        getHeaderView().setBackgroundColor(getResources().getColor(R.color.white));
        ToolbarHelper.addToolbarTitle(getActivity(), toolbar, getTitle());
        toolbar.setNavigationIcon(R.mipmap.left_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // Submit stays disabled until an address for the map center resolves.
        mSubmit.setEnabled(false);
        // The map view's onCreate has to run before initMap asks it for its AMap.
        mMap.onCreate(savedInstanceState);
        initMap();
    }

    @OnClick({ R.id.search, R.id.submit, R.id.location }) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search:
                String city;
                if (regeocodeResult != null) {
                    city = regeocodeResult.getCity();
                } else {
                    city = null;
                }
                // With no selection yet, both coordinates go out as 0; the city stays null until a
                // reverse geocode has succeeded.
                double latitude = selectedLatLng != null ? selectedLatLng.latitude : 0;
                double longitude = selectedLatLng != null ? selectedLatLng.longitude : 0;
                Bundle args = new Bundle();
                args.putString("query", city);
                args.putDouble("lat", latitude);
                args.putDouble("lng", longitude);
                SearchAddressFragment fragment = new SearchAddressFragment();
                fragment.setArguments(args);
                // The search fragment gets request code 1 and this fragment as its target. Adding
                // it over R.id.content with a back-stack entry keeps this fragment underneath, so
                // back returns to the same map.
                fragment.setTargetFragment(this, 1);
                getFragmentManager().beginTransaction()
                        .add(R.id.content, fragment)
                        .addToBackStack(null)
                        .commit();
                break;
            case R.id.submit:
                returnResult();
                break;
            case R.id.location:
                // No fix yet: raising firstLocate makes the next fix recenter the camera.
                if (currentLocation == null) {
                    firstLocate = true;
                } else {
                    LatLng latLng = new LatLng(currentLocation.getLatitude(),
                            currentLocation.getLongitude());
                    firstLocate = false;
                    // Zooms in to at least 15 but never zooms out: at zoom 12 the camera goes to
                    // 15, and at 17 it stays at 17; the move lasts 1000 ms.
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng,
                            map.getCameraPosition().zoom > 15 ? map.getCameraPosition().zoom : 15),
                            1000, null);
                }
                // startLocation does nothing while a client exists, so stopping first forces a
                // fresh client and a new fix.
                stopLocation();
                startLocation();
                break;
        }
    }

    /**
     * Reached only through the enabled submit button, so regeocodeResult and selectedLatLng are
     * already set here.
     */
    private void returnResult() {
        String province = regeocodeResult.getProvince();
        String city = regeocodeResult.getCity();
        String district = regeocodeResult.getDistrict();
        Bundle result = new Bundle();
        result.putDouble("lat", selectedLatLng.latitude);
        result.putDouble("lng", selectedLatLng.longitude);
        result.putString("province", province);
        result.putString("city", city);
        result.putString("district", district);
        // The road is the formatted address with the first match of the province, then the city,
        // then the district removed, so province+city+district+street leaves only the street;
        // replaceFirst reads each name as a regular expression.
        result.putString("road",
                regeocodeResult.getFormatAddress().replaceFirst(province, "").replaceFirst(city, "")
                        .replaceFirst(district, ""));
        try {
            // The arguments must name the next fragment's class under target_fragment; an unknown
            // name is rethrown unchecked as an OnErrorThrowable.
            Navigator.startFragment(this,
                    (Class) Class.forName(getArguments().getString("target_fragment")), result);
        } catch (ClassNotFoundException e) {
            throw OnErrorThrowable.from(e);
        }
    }

    private void updateSelectedLocation(LatLng latLng) {
        // Six fixed decimals, so 120.1551 is shown as 120.155100.
        DecimalFormat df = new DecimalFormat("0.000000");
        selectedLatLng = latLng;
        mLongitude.setText("经度：" + df.format(latLng.longitude));
        mLatitude.setText("纬度：" + df.format(latLng.latitude));
        // Cancels the previous lookup so that a slow answer for an older center cannot overwrite
        // the address of the new one.
        if (addressSubscription != null && !addressSubscription.isUnsubscribed()) {
            addressSubscription.unsubscribe();
            addressSubscription = null;
        }
        // The lookup blocks, so it runs on the io scheduler. retry(3) resubscribes after an error,
        // giving up to four attempts, and results come back on the fragment's handler, where views
        // can be touched.
        addressSubscription = Observable.just(latLng)
                .subscribeOn(Schedulers.io())
                .map(new Func1<LatLng, RegeocodeAddress>() {
                    @Override public RegeocodeAddress call(LatLng latLng) {
                        try {
                            return reverseGeocode(latLng);
                        } catch (AMapException e) {
                            throw OnErrorThrowable.from(e);
                        }
                    }
                })
                .retry(3L)
                .observeOn(HandlerScheduler.create(getHandler()))
                .subscribe(new Action1<RegeocodeAddress>() {
                    @Override public void call(RegeocodeAddress regeocodeAddress) {
                        onAddressResolved(regeocodeAddress);
                    }

                    public void onAddressResolved(RegeocodeAddress regeocodeAddress) {
                        // A null result leaves submit disabled, as does the error path below,
                        // because onCameraChange turned it off when the move began.
                        if (regeocodeAddress != null) {
                            regeocodeResult = regeocodeAddress;
                            mAddress.setText(regeocodeAddress.getFormatAddress());
                            mSubmit.setEnabled(true);
                        } else {
                            mAddress.setText("无法获取当前地址");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override public void call(Throwable throwable) {
                        onAddressError(throwable);
                    }

                    public void onAddressError(Throwable throwable) {
                        mAddress.setText("获取当前地址失败");
                    }
                });
        // The subscription is also handed to SubscriptionFragment, while the field keeps it for
        // cancelling.
        addSubscription(addressSubscription);
    }

    private RegeocodeAddress reverseGeocode(LatLng latLng) throws AMapException {
        // Searches within 2000 m of the point in AMap's coordinate system; getFromLocation is a
        // synchronous network call, which is why the caller moves it off the main thread.
        RegeocodeQuery regeocodeQuery =
                new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 2000F,
                        GeocodeSearch.AMAP);
        GeocodeSearch geocodeSearch = new GeocodeSearch(getActivity());
        return geocodeSearch.getFromLocation(regeocodeQuery);
    }

    private void initMap() {
        // map is cleared in onDestroyView, so a recreated view's new map gets the listeners and UI
        // settings too.
        if (map == null) {
            map = mMap.getMap();
            configureMap();
        }
    }

    private void configureMap() {
        // The built-in zoom, compass and my-location controls are off; the fragment's own location
        // button does the recentering.
        map.getUiSettings().setZoomControlsEnabled(false);
        map.getUiSettings().setCompassEnabled(false);
        map.getUiSettings().setMyLocationButtonEnabled(false);
        map.setMyLocationEnabled(true);
        map.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        // This fragment receives every map callback, although most of the handlers below are
        // empty.
        map.setOnMarkerClickListener(this);
        map.setOnMarkerDragListener(this);
        map.setInfoWindowAdapter(this);
        map.setOnInfoWindowClickListener(this);
        map.setOnMapClickListener(this);
        map.setOnCameraChangeListener(this);
        map.setOnMapLoadedListener(this);
    }

    private void refreshCamera() {
        if (currentLocation != null) {
            LatLng latLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
            // Coming from onLocationChanged, firstLocate is already false here, so that call only
            // refreshes the marker.
            if (firstLocate) {
                firstLocate = false;
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
            }
            refreshMarker();
        }
    }

    private void refreshMarker() {
        if (currentLocation != null) {
            LatLng latLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
            // The marker is created on the first fix for this map and moved on each later one; the
            // 0.5/0.5 anchor centers the icon on the position.
            if (locationMarker == null) {
                locationMarker = map.addMarker(
                        new MarkerOptions().position(latLng)
                                .anchor(0.5f, 0.5f)
                                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ra)));
            } else {
                locationMarker.setPosition(latLng);
            }
        }
    }

    @Override public void onResume() {
        super.onResume();
        // Without both location permissions, only the request dialog shows: the map view is not
        // resumed and no client starts. onPause still pauses the map, and stopLocation copes with
        // having no client.
        if (PermissionUtils.lacksPermissions(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
            RequestDialogs.showRequestDialog(getActivity(), "位置访问");
        } else {
            mMap.onResume();
            startLocation();
        }
    }

    @Override public void onPause() {
        super.onPause();
        mMap.onPause();
        // Tearing the client down on pause means no fixes arrive while the fragment is hidden;
        // onResume builds a new one.
        stopLocation();
    }

    @Override public void onLocationChanged(AMapLocation amapLocation) {
        // A failed fix (no GPS, no network) carries an error code and no position: the last fix
        // and the camera stay.
        if (amapLocation.getErrorCode() != 0) {
            return;
        }
        currentLocation = amapLocation;
        LatLng latLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
        if (firstLocate) {
            firstLocate = false;
            // Zooms to three levels below the map's maximum, for example 16 when the maximum is
            // 19.
            map.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(latLng, map.getMaxZoomLevel() - 3));
        }
        refreshCamera();
    }

    public void startLocation() {
        // Only one client exists at a time; a call made while it runs is ignored.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(getActivity().getApplicationContext());
            AMapLocationClientOption locationOption = new AMapLocationClientOption();
            locationClient.setLocationListener(this);
            //设置为高精度定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
    }

    public void stopLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.unRegisterLocationListener(this);
            // onDestroy frees the client, so the field is nulled and the client is never reused.
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override public void onCameraChange(CameraPosition cameraPosition) {
        // Each pan or zoom disables submit until the new center's address resolves, so submit
        // cannot send an address for a point the map has left.
        mSubmit.setEnabled(false);
        mAddress.setText("获取当前地址中...");
    }

    @Override public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // The selection is the camera's target at rest, which is the map center, not a tapped
        // point; onMapClick does nothing.
        updateSelectedLocation(cameraPosition.target);
    }

    @Override public void onMapLoaded() {
    }

    @Override public void onInfoWindowClick(Marker marker) {
    }

    /**
     * Returning null here and from getInfoContents leaves AMap's default info window.
     */
    @Override public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override public View getInfoContents(Marker marker) {
        return null;
    }

    @Override public boolean onMarkerClick(Marker marker) {
        // Returning false leaves AMap's default marker handling in place.
        return false;
    }

    @Override public void onMarkerDragStart(Marker marker) {
    }

    @Override public void onMarkerDrag(Marker marker) {
    }

    @Override public void onMarkerDragEnd(Marker marker) {
    }

    @Override public void onMapClick(LatLng latLng) {
    }

    @Override public void onLowMemory() {
        super.onLowMemory();
        // The map view needs low-memory and save-state calls forwarded from the fragment, just as
        // for create, resume, pause and destroy.
        mMap.onLowMemory();
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMap.onSaveInstanceState(outState);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the activity's status bar translucent as soon as the fragment is created.
        StatusBarTranslucency.setTranslucentStatus(getActivity());
    }

    @Override public void onDestroyView() {
        // The map view is taken out of its parent before its onDestroy runs.
        ViewGroup parent = (ViewGroup) mMap.getParent();
        if (parent != null) {
            parent.removeView(mMap);
        }
        mMap.onDestroy();
        // The map and its marker die with the view.
        map = null;
        locationMarker = null;
        super.onDestroyView();
    }

    @Override public void onPoiSelected(PoiItem poiItem) {
        // Jumps straight to the chosen place at zoom 18; once the camera settles there,
        // onCameraChangeFinish makes it the selection and looks up its address.
        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(
                poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude()), 18);
        map.moveCamera(update);
    }
}

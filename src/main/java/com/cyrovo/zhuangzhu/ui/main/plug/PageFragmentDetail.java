/*
 * Shows one charging station's details, namely its address, fees, contact, opening rules and a map
 * with a marker whose gestures are turned off. onViewCreated hides the content and sets up the
 * map. It then renders stationInfo if it is already held, or else requests it and handles the
 * result through PageFragmentDetail$1 and $2. showStationInfo fills the views and shows them, and
 * the guide click opens PageFragmentMap with the station's address and coordinates.
 */
package com.cyrovo.zhuangzhu.ui.main.plug;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.cyrovo.zhuangzhu.App;
import com.cyrovo.zhuangzhu.R;
import com.cyrovo.zhuangzhu.network.HandlerScheduler;
import com.cyrovo.zhuangzhu.network.RetryOnTimeoutPredicate;
import com.cyrovo.zhuangzhu.ui.Navigator;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

/**
 * 电桩详情页面
 */
public class PageFragmentDetail extends PlugBaseFragment {

    @Bind(R.id.scroll_view)ScrollView mScrollView;
    @Bind(R.id.iv_location)ImageView mIvLocation;
    @Bind(R.id.address)TextView mAddress;
    @Bind(R.id.map)TextureMapView mMap;
    @Bind(R.id.icon_payment)ImageView mIconPayment;
    @Bind(R.id.payment_charge)TextView mPaymentCharge;
    @Bind(R.id.payment_service)TextView mPaymentService;
    @Bind(R.id.payment_parking)TextView mPaymentParking;
    @Bind(R.id.icon_contact)ImageView mIconContact;
    @Bind(R.id.contact_description)TextView mContactDescription;
    @Bind(R.id.icon_time)ImageView mIconTime;
    @Bind(R.id.time_style)TextView mTimeStyle;
    @Bind(R.id.time_workday)TextView mTimeWorkday;
    @Bind(R.id.time_weekend)TextView mTimeWeekend;

    private AMap map;

    /**
     * Package-visible because PageFragmentDetail$1 assigns it; once set, a recreated view renders
     * it without a new request.
     */
    PlugApi.StationInfoData stationInfo;

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_page_detail, container, false);
    }

    public static PageFragmentDetail newInstance(String stationId, HostCallback listener) {
        PageFragmentDetail fragment = new PageFragmentDetail();
        Bundle args = new Bundle();
        // The station id goes into the arguments under plug_id, while the listener is set only on
        // this instance.
        args.putString("plug_id", stationId);
        fragment.setArguments(args);
        fragment.setListener(listener);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The content stays hidden until showStationInfo shows it, so empty labels never appear
        // while loading.
        mScrollView.setVisibility(View.GONE);
        /**
         * 初始化地图
         */
        mMap.onCreate(savedInstanceState);
        map = mMap.getMap();
        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setCompassEnabled(false);
        uiSettings.setScaleControlsEnabled(false);
        // All gestures are off here, so this map only shows the position; the zoom controls are
        // turned on in PageFragmentMap.
        uiSettings.setAllGesturesEnabled(false);

        mMap.setClickable(true);
        // INVISIBLE rather than GONE keeps the map's layout space while the data loads.
        mMap.setVisibility(View.INVISIBLE);

        if (stationInfo == null) {
            loading = true;
            updateLoadingState();

            // The user id and plug id pick the station; the call runs on an io thread, is retried
            // as RetryOnTimeoutPredicate allows, and delivers its result through HandlerScheduler
            // on getHandler().
            addSubscription(getApi().getStationInfo(
                    App.getInstance().getCurrentUser().getId(),
                    getPlugId())
                    .subscribeOn(Schedulers.io())
                    .retry(new RetryOnTimeoutPredicate())
                    .observeOn(HandlerScheduler.create(getHandler()))
                    .subscribe(new PageFragmentDetail$1(this), new PageFragmentDetail$2(this)));
        } else {
            showStationInfo();
        }
    }

    /**
     * 展示电桩详情
     */
    final void showStationInfo() {
        // Each string getter is trimmed before it is tested, so stationInfo and those strings must
        // be non-null; a value of only whitespace counts as empty.
        mAddress.setText(stationInfo.getFullAddress());
        //充电费
        String chargeFee = stationInfo.getChargeFeeDesc();
        // A blank value shows 未知; otherwise the untrimmed text is shown, spaces included.
        mPaymentCharge.setText(String.format("充电费：%s", TextUtils.isEmpty(chargeFee.trim()) ? "未知" : chargeFee));
        //服务费
        String serviceFee = stationInfo.getServiceFeeDesc();
        mPaymentService.setText(String.format("服务费：%s", TextUtils.isEmpty(serviceFee.trim()) ? "未知" : serviceFee));
        //停车费
        String parkingFee = stationInfo.getParkingFeeDesc();
        // Parking uses 暂无 rather than 未知 for a blank value.
        mPaymentParking.setText(String.format("停车费：%s", TextUtils.isEmpty(parkingFee.trim()) ? "暂无" : parkingFee));
        //联系方式
        String telStr = stationInfo.getServiceTel();
        // A non-blank number is shown bare, without the 联系方式 prefix that the blank case carries.
        mContactDescription.setText(TextUtils.isEmpty(telStr.trim()) ? "联系方式：暂无" : telStr);
        //营业细节
        String restriction = stationInfo.getRestriction();
        String restrictionNote = stationInfo.getRestrictionNote();
        // The fallback is used only when both values are blank; if only the note is empty, the
        // result is, for example, '对外开放，' with a trailing comma.
        mTimeStyle.setText((TextUtils.isEmpty(restriction.trim()) && TextUtils.isEmpty(restrictionNote.trim()) ? "对外开放情况未知" : String.format("%s，%s", restriction, restrictionNote)));
        //营业时间
        String serviceTime = stationInfo.getServiceTime();
        mTimeWorkday.setText(TextUtils.isEmpty(serviceTime.trim()) ? "服务时间未知" : serviceTime);
        // The weekend line is always hidden; serviceTime alone fills the workday line.
        mTimeWeekend.setVisibility(View.GONE);
        addMarker(stationInfo.getLat(), stationInfo.getLng());
        mMap.setVisibility(View.VISIBLE);
        mScrollView.setVisibility(View.VISIBLE);
    }

    /**
     * 给地图添加Marker
     */
    private void addMarker(double lat, double lng) {
        LatLng latLng = new LatLng(lat, lng);

        List<MarkerOptions> markers = new ArrayList<>(1);
        MarkerOptions markerOptions = new MarkerOptions();
        // createIcon gets 0.6f here and 1.0f on the map page; the camera then animates to zoom 15,
        // centred on the point.
        markerOptions.icon(MarkerIconFactory.createIcon(getActivity(), 0.6f));
        markerOptions.position(latLng);
        markers.add(markerOptions);
        //添加电桩Marker
        AMap map = mMap.getMap();
        map.addMarkers(markers, true);
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
    }

    @Override
    protected String getTitle() {
        return "详情";
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Null is checked here because state can be saved while mMap is unset.
        if (mMap != null) {
            mMap.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onPause() {
        // The map view follows the fragment's pause and resume, and each call comes before the
        // super call.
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
        // The map view is detached from its parent and destroyed before super.onDestroyView runs.
        ViewGroup rootView = ((ViewGroup) mMap.getParent());
        if (rootView != null) {
            rootView.removeView(mMap);
        }
        mMap.onDestroy();
        super.onDestroyView();

    }

    @OnClick(R.id.btn_guide)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_guide:
                // The click does nothing until stationInfo has loaded; the map page reads address,
                // lat and lng from these arguments.
                if (stationInfo != null) {
                    Bundle args = new Bundle();
                    args.putString("address", stationInfo.getFullAddress());
                    args.putDouble("lat", stationInfo.getLat());
                    args.putDouble("lng", stationInfo.getLng());
                    Navigator.startFragment(getActivity(), PageFragmentMap.class, args);
                }
                break;
        }
    }

    @Override
    public void onLowMemory() {
        mMap.onLowMemory();
        super.onLowMemory();
    }
}

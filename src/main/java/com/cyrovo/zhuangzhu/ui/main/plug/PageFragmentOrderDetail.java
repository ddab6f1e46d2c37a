/*
 * Shows the details of one charge record. onViewCreated reads the record passed in the arguments,
 * sets up the toolbar, marks the page as loading and requests the record's details.
 * PageFragmentOrderDetail$2 fills the bound text views on success and PageFragmentOrderDetail$3
 * shows a toast on failure; both clear the loading flag. updateLoadingState copies that flag onto
 * the refresh indicator.
 */
package com.cyrovo.zhuangzhu.ui.main.plug;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrovo.zhuangzhu.R;
import com.cyrovo.zhuangzhu.api.ApiFactory;
import com.cyrovo.zhuangzhu.network.HandlerScheduler;
import com.cyrovo.zhuangzhu.network.RetryOnTimeoutPredicate;
import com.cyrovo.zhuangzhu.ui.SubscriptionFragment;
import com.cyrovo.zhuangzhu.ui.ToolbarHelper;
import com.obvezo.app.StatusBarTranslucency;

import rx.schedulers.Schedulers;

/**
 * 订单详情 页面
 */
public class PageFragmentOrderDetail extends SubscriptionFragment {

    @Bind(R.id.page_order_detail_id)
    TextView mDetailOrderId;
    @Bind(R.id.page_order_detail_payment)
    TextView mDetailOrderPayment;
    @Bind(R.id.page_order_detail_status)
    TextView mDetailOrderStatus;
    @Bind(R.id.page_order_detail_time_start)
    TextView mDetailOrderTimeStart;
    @Bind(R.id.page_order_detail_time_end)
    TextView mDetailOrderTimeEnd;
    @Bind(R.id.page_order_detail_time_length)
    TextView mDetailOrderTimeLength;
    @Bind(R.id.page_order_detail_electricity)
    TextView mDetailOrderElectricity;
    @Bind(R.id.page_order_detail_user_source)
    TextView mDetailOrderUserSource;
    @Bind(R.id.page_order_detail_user_nickname)
    TextView mDetailOrderUserNickname;
    @Bind(R.id.page_order_detail_chargingStation)
    TextView mDetailOrderChargingStation;
    @Bind(R.id.page_order_detail_parking)
    TextView mDetailOrderParking;
    @Bind(R.id.page_order_detail_chargingDevice)
    TextView mDetailOrderChargingDevice;

    private PlugApi api;
    /**
     * Set to true before the detail request and reset by both result handlers; each change must be
     * followed by updateLoadingState for the indicator to follow.
     */
    boolean loading;

    final void updateLoadingState() {
        if (loading) {
            getRefreshIndicator().startProgress();
        } else {
            getRefreshIndicator().stopProgress();
        }
    }

    /**
     * Creates the PlugApi on first use and reuses it for the life of this fragment instance.
     */
    private PlugApi getApi() {
        if (api == null) {
            api = ApiFactory.createPlugApi();
        }
        return api;
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_plug_order_detail, container, false);
    }

    @Override
    protected String getTitle() {
        return "订单详情";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarTranslucency.setTranslucentStatus(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The caller must put a ChargeRecordListData in the arguments, keyed by that class's full
        // name; its id selects the record to fetch.
        PlugApi.ChargeRecordListData chargeRecordListData = (PlugApi.ChargeRecordListData) getArguments().getSerializable(PlugApi.ChargeRecordListData.class.getName());
        getContentContainer().setBackgroundColor(getResources().getColor(R.color.base_background_quality_a));
        Toolbar toolbar = getToolbar();
        ToolbarHelper.addToolbarTitle(getActivity(), toolbar, getTitle());
        toolbar.setNavigationIcon(R.drawable.ic_base_android_back);
        toolbar.setNavigationOnClickListener(new PageFragmentOrderDetail$1(this));
        // The flag is set and shown before subscribing, so the indicator runs until a result
        // handler stops it.
        loading = true;
        updateLoadingState();
        // Same pipeline as the order list: the call runs on an io thread, is resubscribed when
        // RetryOnTimeoutPredicate accepts the error, and delivers its result through the
        // fragment's handler.
        addSubscription(getApi()
                .getChargeRecordInfo(chargeRecordListData.getId())
                .subscribeOn(Schedulers.io())
                .retry(new RetryOnTimeoutPredicate())
                .observeOn(HandlerScheduler.create(getHandler()))
                .subscribe(new PageFragmentOrderDetail$2(this), new PageFragmentOrderDetail$3(this)));
    }

}

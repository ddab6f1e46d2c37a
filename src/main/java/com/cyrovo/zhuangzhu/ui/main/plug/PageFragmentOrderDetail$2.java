package com.cyrovo.zhuangzhu.ui.main.plug;

import android.text.Html;

import rx.functions.Action1;

class PageFragmentOrderDetail$2 implements Action1<PlugApi.ChargeRecordInfo> {
    final PageFragmentOrderDetail fragment;

    PageFragmentOrderDetail$2(final PageFragmentOrderDetail fragment) {
        this.fragment = fragment;
    }

    /**
     * Expects data and its user, station and order parts all to be present. The fields are filled
     * in order, so a missing part stops the filling partway through.
     */
    public void call(final PlugApi.ChargeRecordInfo chargeRecordInfo) {
        final PlugApi.ChargeRecordInfoData data = chargeRecordInfo.getData();
        final PlugApi.ChargeRecordInfoData.UserInfo userInfo = data.getUserInfo();
        final PlugApi.ChargeRecordInfoData.StationInfo stationInfo = data.getStationInfo();
        final PlugApi.ChargeRecordInfoData.OrderInfo orderInfo = data.getOrderInfo();
        this.fragment.mDetailOrderId.setText(orderInfo.getId());
        // The fee and electricity values are formatted with %s, so whatever string form the getter
        // gives is shown, followed by a fixed suffix.
        this.fragment.mDetailOrderPayment.setText(String.format("%s\u5143", orderInfo.getFee()));
        // Status codes 1 to 6 each have their own label and colour. Code 0 and any other value
        // share one fallback label, so adding a code needs its own case here.
        switch (orderInfo.getStatus()) {
            case 1: {
                this.fragment.mDetailOrderStatus.setText(Html.fromHtml("<font color='0x999999'>\u51c6\u5907\u5145\u7535</font>"));
                break;
            }
            case 2: {
                this.fragment.mDetailOrderStatus.setText(Html.fromHtml("<font color='0xffae0e'>\u5145\u7535\u4e2d</font>"));
                break;
            }
            case 3: {
                this.fragment.mDetailOrderStatus.setText(Html.fromHtml("<font color='0xffae0e'>\u5f85\u652f\u4ed8</font>"));
                break;
            }
            case 4: {
                this.fragment.mDetailOrderStatus.setText(Html.fromHtml("<font color='0x80c269'>\u5df2\u652f\u4ed8</font>"));
                break;
            }
            case 5: {
                this.fragment.mDetailOrderStatus.setText(Html.fromHtml("<font color='0xdb2030'>\u8ba2\u5355\u5f02\u5e38</font>"));
                break;
            }
            case 6: {
                this.fragment.mDetailOrderStatus.setText(Html.fromHtml("<font color='0x999999'>\u65e0\u9700\u652f\u4ed8</font>"));
                break;
            }
            case 0: {
                this.fragment.mDetailOrderStatus.setText(Html.fromHtml("<font color='0x999999'>\u672a\u77e5</font>"));
                break;
            }
            default: {
                this.fragment.mDetailOrderStatus.setText(Html.fromHtml("<font color='0x999999'>\u672a\u77e5</font>"));
                break;
            }
        }
        this.fragment.mDetailOrderTimeStart.setText(orderInfo.getStartTime());
        this.fragment.mDetailOrderTimeEnd.setText(orderInfo.getEndTime());
        this.fragment.mDetailOrderTimeLength.setText(orderInfo.getTimeDesc());
        this.fragment.mDetailOrderElectricity.setText(String.format("%s\u5ea6", orderInfo.getElectricity()));
        // Source codes 1 to 3 have their own labels. Code 0 and any unlisted value share the
        // fallback label.
        switch (userInfo.getType()) {
            case 1: {
                this.fragment.mDetailOrderUserSource.setText("\u5fae\u4fe1");
                break;
            }
            case 2: {
                this.fragment.mDetailOrderUserSource.setText("\u5145\u7535\u7f51APP");
                break;
            }
            case 3: {
                this.fragment.mDetailOrderUserSource.setText("IC\u5361");
                break;
            }
            case 0: {
                this.fragment.mDetailOrderUserSource.setText("\u672a\u77e5");
                break;
            }
            default: {
                this.fragment.mDetailOrderUserSource.setText("\u672a\u77e5");
                break;
            }
        }
        this.fragment.mDetailOrderUserNickname.setText(userInfo.getName());
        this.fragment.mDetailOrderChargingStation.setText(stationInfo.getName());
        this.fragment.mDetailOrderParking.setText(stationInfo.getParkNo());
        this.fragment.mDetailOrderChargingDevice.setText(stationInfo.getEquipmentName());
        // Loading is cleared only after every field has been set.
        this.fragment.loading = false;
        this.fragment.updateLoadingState();
    }
}

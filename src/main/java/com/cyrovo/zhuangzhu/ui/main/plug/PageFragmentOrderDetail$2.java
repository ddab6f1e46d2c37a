/*
 * Success handler for the charge record detail request, delivered through the fragment's handler.
 * It splits the response into order, user and station parts and copies their values into the
 * fragment's bound text views, turning the status and user type codes into fixed labels. It then
 * clears the loading flag and stops the progress indicator.
 */
package com.cyrovo.zhuangzhu.ui.main.plug;

import android.text.Html;

import rx.functions.Action1;

class PageFragmentOrderDetail$2 implements Action1<PlugApi.ChargeRecordInfo> {
    final PageFragmentOrderDetail fragment;

    PageFragmentOrderDetail$2(final PageFragmentOrderDetail fragment) {
        this.fragment = fragment;
    }

    public void call(final PlugApi.ChargeRecordInfo chargeRecordInfo) {
        final PlugApi.ChargeRecordInfoData data = chargeRecordInfo.getData();
        final PlugApi.ChargeRecordInfoData.UserInfo userInfo = data.getUserInfo();
        final PlugApi.ChargeRecordInfoData.StationInfo stationInfo = data.getStationInfo();
        final PlugApi.ChargeRecordInfoData.OrderInfo orderInfo = data.getOrderInfo();
        // All three parts are used directly, so the response must carry order, user and station
        // info.
        this.fragment.mDetailOrderId.setText(orderInfo.getId());
        // The fee is printed with %s, so its string form appears before the currency suffix: a fee
        // of 3.5 shows as 3.5 followed by the suffix.
        this.fragment.mDetailOrderPayment.setText(String.format("%s元", orderInfo.getFee()));
        // Status codes 1 to 6 each get their own label through Html.fromHtml; 0 and any other
        // code, such as 7, share one unknown label.
        switch (orderInfo.getStatus()) {
            case 1: {
                this.fragment.mDetailOrderStatus.setText(Html.fromHtml("<font color='0x999999'>准备充电</font>"));
                break;
            }
            case 2: {
                this.fragment.mDetailOrderStatus.setText(Html.fromHtml("<font color='0xffae0e'>充电中</font>"));
                break;
            }
            case 3: {
                this.fragment.mDetailOrderStatus.setText(Html.fromHtml("<font color='0xffae0e'>待支付</font>"));
                break;
            }
            case 4: {
                this.fragment.mDetailOrderStatus.setText(Html.fromHtml("<font color='0x80c269'>已支付</font>"));
                break;
            }
            case 5: {
                this.fragment.mDetailOrderStatus.setText(Html.fromHtml("<font color='0xdb2030'>订单异常</font>"));
                break;
            }
            case 6: {
                this.fragment.mDetailOrderStatus.setText(Html.fromHtml("<font color='0x999999'>无需支付</font>"));
                break;
            }
            case 0: {
                this.fragment.mDetailOrderStatus.setText(Html.fromHtml("<font color='0x999999'>未知</font>"));
                break;
            }
            default: {
                this.fragment.mDetailOrderStatus.setText(Html.fromHtml("<font color='0x999999'>未知</font>"));
                break;
            }
        }
        this.fragment.mDetailOrderTimeStart.setText(orderInfo.getStartTime());
        this.fragment.mDetailOrderTimeEnd.setText(orderInfo.getEndTime());
        this.fragment.mDetailOrderTimeLength.setText(orderInfo.getTimeDesc());
        // Electricity uses the same %s pattern, followed by a unit suffix.
        this.fragment.mDetailOrderElectricity.setText(String.format("%s度", orderInfo.getElectricity()));
        // User types 1 to 3 map to three source labels; 0 and any other value, such as 9, fall
        // back to the unknown label.
        switch (userInfo.getType()) {
            case 1: {
                this.fragment.mDetailOrderUserSource.setText("微信");
                break;
            }
            case 2: {
                this.fragment.mDetailOrderUserSource.setText("充电网APP");
                break;
            }
            case 3: {
                this.fragment.mDetailOrderUserSource.setText("IC卡");
                break;
            }
            case 0: {
                this.fragment.mDetailOrderUserSource.setText("未知");
                break;
            }
            default: {
                this.fragment.mDetailOrderUserSource.setText("未知");
                break;
            }
        }
        this.fragment.mDetailOrderUserNickname.setText(userInfo.getName());
        this.fragment.mDetailOrderChargingStation.setText(stationInfo.getName());
        this.fragment.mDetailOrderParking.setText(stationInfo.getParkNo());
        this.fragment.mDetailOrderChargingDevice.setText(stationInfo.getEquipmentName());
        // Loading is cleared only after every view has been filled, so the progress indicator
        // stops once the page is complete.
        this.fragment.loading = false;
        this.fragment.updateLoadingState();
    }
}

/*
 * Handles a successful station info result: stores the data on the fragment and renders it, then
 * clears the loading flag and refreshes the loading display.
 */
package com.cyrovo.zhuangzhu.ui.main.plug;

import rx.functions.Action1;

class PageFragmentDetail$1 implements Action1<PlugApi.StationInfo> {
  final PageFragmentDetail fragment;

  PageFragmentDetail$1(PageFragmentDetail fragment) {
    this.fragment = fragment;
  }

  @Override public void call(PlugApi.StationInfo stationInfo) {
    fragment.stationInfo = stationInfo.getData();
    fragment.showStationInfo();
    fragment.loading = false;
    fragment.updateLoadingState();
  }
}

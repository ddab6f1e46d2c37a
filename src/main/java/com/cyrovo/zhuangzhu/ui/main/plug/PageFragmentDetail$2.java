/*
 * Handles a failed station info request: shows the default toast and clears the loading state,
 * leaving stationInfo unset so nothing is rendered.
 */
package com.cyrovo.zhuangzhu.ui.main.plug;

import com.cyrovo.zhuangzhu.ToastManager;

import rx.functions.Action1;

class PageFragmentDetail$2 implements Action1<Throwable> {
  final PageFragmentDetail fragment;

  PageFragmentDetail$2(PageFragmentDetail fragment) {
    this.fragment = fragment;
  }

  @Override public void call(Throwable throwable) {
    ToastManager.showDefault();
    fragment.loading = false;
    fragment.updateLoadingState();
  }
}

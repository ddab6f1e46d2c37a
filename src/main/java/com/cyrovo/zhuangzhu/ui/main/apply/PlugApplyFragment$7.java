/*
 * Error callback for the apply request. Any Throwable dismisses the blocking dialog and shows a
 * fixed network-failure toast; the error's own details are not shown.
 */
package com.cyrovo.zhuangzhu.ui.main.apply;

import com.cyrovo.zhuangzhu.ToastManager;

import rx.functions.Action1;

class PlugApplyFragment$7
  implements Action1<Throwable>
{
  final PlugApplyFragment fragment;

  PlugApplyFragment$7(PlugApplyFragment fragment)
  {
    this.fragment = fragment;
  }

  public void handleError(Throwable throwable)
  {
    this.fragment.loadingDialog.dismiss();
    ToastManager.showMessage("网络异常，提交失败");
  }

  @Override
  public void call(Throwable throwable)
  {
    handleError(throwable);
  }
}

/*
 * Success callback for the apply request. It first dismisses the blocking dialog that onClick
 * showed. It then shows a confirmation dialog when the result succeeded. If the result failed and
 * is not marked expired, it shows the server's message as a toast.
 */
package com.cyrovo.zhuangzhu.ui.main.apply;

import com.cyrovo.zhuangzhu.ToastManager;
import com.cyrovo.zhuangzhu.api.BaseModel;
import com.cyrovo.zhuangzhu.util.MessageDialog;

import rx.functions.Action1;

class PlugApplyFragment$6
  implements Action1<BaseModel>
{
  final PlugApplyFragment fragment;

  PlugApplyFragment$6(PlugApplyFragment fragment)
  {
    this.fragment = fragment;
  }

  public void handleResult(BaseModel model)
  {
    this.fragment.loadingDialog.dismiss();
    if (model.isSuccess()) {
      MessageDialog.showMessageDialog(this.fragment.getActivity(), "您的桩主申请已提交成功");
    } else if (!model.isExpire()) {
      ToastManager.showMessage(model.getMessage());
    }
  }

  @Override
  public void call(BaseModel model)
  {
    handleResult(model);
  }
}

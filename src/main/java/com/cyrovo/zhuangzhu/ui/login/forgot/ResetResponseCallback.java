/*
 * Success handler for the reset request that closes the blocking dialog and then either returns to
 * the main activity or shows the server's message.
 */
package com.cyrovo.zhuangzhu.ui.login.forgot;

import android.content.Intent;

import com.cyrovo.zhuangzhu.ToastManager;
import com.cyrovo.zhuangzhu.api.BaseModel;
import com.cyrovo.zhuangzhu.ui.Navigator;
import com.cyrovo.zhuangzhu.ui.main.MainActivity;
import com.obvezo.view.BlockingDialog;

import rx.functions.Action1;

class ResetResponseCallback implements Action1<BaseModel> {
    final ResetFragment fragment;
    final BlockingDialog dialog;

    ResetResponseCallback(ResetFragment fragment, BlockingDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    public void handleResult(BaseModel model) {
        this.dialog.dismiss();
        // On success the user goes back to an existing main activity and the activities above it
        // are cleared; otherwise model.getMessage() is shown and the screen stays open.
        if (model.isSuccess()) {
            ToastManager.showMessage("重置密码成功");
            Intent intent = new Intent(this.fragment.getActivity(), MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            Navigator.startActivity(this.fragment.getActivity(), intent);
            return;
        }
        ToastManager.showMessage(model.getMessage());
    }

    /**
     * RxJava entry point, which forwards to handleResult.
     */
    public void call(BaseModel model) {
        handleResult(model);
    }
}

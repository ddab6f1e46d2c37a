/*
 * Error handler for the reset request that closes the blocking progress dialog and shows the
 * default toast without reading the throwable.
 */
package com.cyrovo.zhuangzhu.ui.login.forgot;

import com.cyrovo.zhuangzhu.ToastManager;
import com.obvezo.view.BlockingDialog;

import rx.functions.Action1;

class ResetErrorCallback implements Action1<Throwable> {
    final ResetFragment fragment;
    final BlockingDialog dialog;

    ResetErrorCallback(ResetFragment fragment, BlockingDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    public void handleError(Throwable throwable) {
        this.dialog.dismiss();
        ToastManager.showDefault();
    }

    /**
     * RxJava entry point, which forwards to handleError.
     */
    public void call(Throwable throwable) {
        handleError(throwable);
    }
}

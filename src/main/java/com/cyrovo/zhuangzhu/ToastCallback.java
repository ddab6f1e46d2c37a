/*
 * Handler callback that hides a toast when its delayed message arrives.
 */
package com.cyrovo.zhuangzhu;

import android.os.Handler;
import android.os.Message;

class ToastCallback implements Handler.Callback {
    final ToastManager manager;

    ToastCallback(ToastManager toastManager) {
        manager = toastManager;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // These are the message ids ToastManager gives its short and long toasts. Returning
            // true marks every message as handled.
            case 2449:
            case 2450:
                ToastRecord toast = (ToastRecord) msg.obj;
                manager.hideToast(toast);
                break;
        }

        return true;
    }
}

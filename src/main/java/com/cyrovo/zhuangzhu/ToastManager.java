/*
 * Shows short text messages in a toast-style window added directly through WindowManager, and
 * hides it after its duration. init must run before any static method, since they all go through
 * instance. The constructor builds a centered short toast and a long toast near the bottom.
 * showToast adds the view and posts a message, delayed by the duration, whose id is the record's
 * messageId. ToastCallback handles that message by calling hideToast, and release cancels pending
 * hides and removes visible views.
 */
package com.cyrovo.zhuangzhu;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.obvezo.utils.CacheUtils;

public class ToastManager {
    private static ToastManager instance;
    private Context context;
    private final WindowManager windowManager;

    private Handler handler;

    private ToastRecord shortToast;
    private ToastRecord longToast;

    public static void showDefault() {
        showResource(R.string.error_unknown);
    }

    public static void showResource(int resId) {
        showMessage(instance.context.getString(resId));
    }

    public static void init(Context context) {
        instance = new ToastManager(context);
    }

    private void showToast(ToastRecord toast) {
        if (toast.isShown()) {
            // A toast already on screen has its pending hide dropped and its view removed at once.
            // Re-adding it below then restarts the timer instead of adding the same view twice.
            handler.removeMessages(toast.messageId);
            removeView(toast, true);
        }
        windowManager.addView(toast.view, toast.params);

        Message message = handler.obtainMessage(toast.messageId, toast);
        handler.sendMessageDelayed(message, toast.duration);
    }

    private ToastManager(Context context) {
        this.context = context;
        handler = new Handler(new ToastCallback(this));
        windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);

        // One builder serves both toasts; the second set of calls resets all four fields, so
        // nothing from the short toast carries over.
        ToastBuilder builder = new ToastBuilder();
        builder.setPosition(Gravity.CENTER, 0, 0);
        builder.setView(LayoutInflater.from(context).inflate(R.layout.toast_layout_default, null));
        builder.setDuration(1500);
        builder.setMessageId(2449);
        shortToast = builder.build();

        builder.setPosition(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, CacheUtils.dpToPx(context, 60.0F));
        builder.setView(LayoutInflater.from(context).inflate(R.layout.toast_layout_long, null));
        builder.setDuration(2500);
        builder.setMessageId(2450);
        longToast = builder.build();
    }

    private void removeView(ToastRecord toast, boolean immediate) {
        if (immediate) {
            windowManager.removeViewImmediate(toast.view);
        } else {
            windowManager.removeView(toast.view);
        }
    }

    public static void showMessage(String message) {
        ToastRecord toastRecord = instance.shortToast;
        toastRecord.setText(message);
        instance.showToast(toastRecord);
    }

    public static void release() {
        instance.cancelToasts();
        instance = null;
    }

    final void hideToast(ToastRecord toast) {
        removeView(toast, false);
    }

    private void cancelToasts() {
        // Removing by id clears pending hides for both toasts, so none of them fires after the
        // views are taken down.
        handler.removeMessages(2449);
        handler.removeMessages(2450);
        if (shortToast.isShown()) {
            windowManager.removeViewImmediate(shortToast.view);
        }
        if (longToast.isShown()) {
            windowManager.removeViewImmediate(longToast.view);
        }
    }
}

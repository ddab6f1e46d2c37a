/*
 * Mutable builder that collects a toast's view, position, duration and message id. build turns
 * these into a ToastRecord whose window params describe a non-focusable, non-touchable toast
 * window that wraps its content. The builder can be reused, since each build makes fresh params
 * and earlier records keep their own.
 */
package com.cyrovo.zhuangzhu;

import android.graphics.PixelFormat;
import android.view.View;
import android.view.WindowManager;

class ToastBuilder {
    private int gravity;
    private int offsetX;
    private int offsetY;
    private long duration;
    private View view;
    private int messageId;

    void setDuration(long duration) {
        this.duration = duration;
    }

    public ToastRecord build() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        params.format = PixelFormat.TRANSLUCENT;
        params.windowAnimations = R.style.toastAnimation;
        params.type = WindowManager.LayoutParams.TYPE_TOAST;
        params.gravity = gravity;
        params.x = offsetX;
        params.y = offsetY;

        // Duration is clamped to 500–5000 ms, and the clamped value stays in the builder: 200
        // becomes 500, 8000 becomes 5000, and 1500 is kept.
        if (duration < 500) {
            duration = 500;
        } else if (duration > 5000) {
            duration = 5000;
        }

        return new ToastRecord(view, params, duration, messageId);
    }

    public void setMessageId(int id) {
        messageId = id;
    }

    public void setPosition(int gravity, int offsetX, int offsetY) {
        this.gravity = gravity;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public void setView(View view) {
        this.view = view;
    }
}

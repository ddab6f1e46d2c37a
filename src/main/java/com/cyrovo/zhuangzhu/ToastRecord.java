/*
 * Bundles a toast view with its window params, its display time in milliseconds and the message id
 * used to schedule its hiding.
 */
package com.cyrovo.zhuangzhu;

import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

class ToastRecord {
    final View view;
    final WindowManager.LayoutParams params;
    public final long duration;
    final int messageId;

    public ToastRecord(View view, WindowManager.LayoutParams params, long duration, int messageId) {
        this.params = params;
        this.view = view;
        this.duration = duration;
        this.messageId = messageId;
    }

    public void setText(String text) {
        // The view must contain a TextView with id android.R.id.message, otherwise setText throws.
        TextView tv = (TextView) view.findViewById(android.R.id.message);
        if (tv == null) {
            throw new RuntimeException("This Toast was not created with Toast.makeText()");
        }
        tv.setText(text);
    }

    public boolean isShown() {
        return view.isShown();
    }
}

/*
 * Shows a styled modal dialog with a message and a single OK button, and returns it so callers
 * keep a handle.
 */
package com.cyrovo.zhuangzhu.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.cyrovo.zhuangzhu.R;

public class MessageDialog {

    public static Dialog showMessageDialog(final Activity activity, String message) {
        final Dialog dialog = new Dialog(activity, R.style.my_dialog_style);
        dialog.setContentView(R.layout.dialog_status_change);
        dialog.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK dismisses the dialog and also finishes the hosting activity, so it suits
                // messages after which the screen closes.
                dialog.dismiss();
                activity.finish();
            }
        });
        ((TextView) dialog.findViewById(R.id.message)).setText(message);
        dialog.show();
        return dialog;
    }
}

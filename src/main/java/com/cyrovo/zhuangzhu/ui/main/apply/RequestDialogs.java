/*
 * Shows a modal dialog whose title joins the app name, the word 请求 and the given type, so type X
 * gives "<app name>请求X". Back and outside touches cannot close it. The go button dismisses it and
 * finishes the calling activity, and the cancel button only dismisses it. The dialog is returned
 * already shown.
 */
package com.cyrovo.zhuangzhu.ui.main.apply;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.cyrovo.zhuangzhu.R;

public class RequestDialogs {

    public static Dialog showRequestDialog(final Activity activity, String type) {
        final Dialog dialog = new Dialog(activity, R.style.my_dialog_style);
        dialog.setContentView(R.layout.dialog_layout);
        ((TextView) dialog.findViewById(R.id.title)).setText(String.format("%s请求%s", activity.getString(R.string.app_name), type));

        dialog.findViewById(R.id.comment_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before finishing so its window is not left attached to a
                // finishing activity.
                dialog.dismiss();
                activity.finish();
            }
        });

        dialog.findViewById(R.id.comment_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        return dialog;
    }

}

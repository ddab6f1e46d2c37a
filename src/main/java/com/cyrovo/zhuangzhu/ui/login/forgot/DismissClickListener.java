/*
 * Click listener that closes the dialog it was given when the view it is set on is clicked.
 */
package com.cyrovo.zhuangzhu.ui.login.forgot;

import android.app.Dialog;
import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    final Dialog dialog;

    DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
    }
}

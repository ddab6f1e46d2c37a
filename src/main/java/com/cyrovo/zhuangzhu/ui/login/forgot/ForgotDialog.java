/*
 * Builds and shows the dialog raised when leaving the reset screen: one button just closes it,
 * while the other closes it and returns to the main activity.
 */
package com.cyrovo.zhuangzhu.ui.login.forgot;

import android.app.Activity;
import android.app.Dialog;

import com.cyrovo.zhuangzhu.R;

public class ForgotDialog {
    public static Dialog show(Activity activity) {
        Dialog dialog = new Dialog(activity, R.style.Theme_Dialog);
        dialog.setContentView(R.layout.dialog_forgot);
        dialog.findViewById(R.id.dismiss).setOnClickListener(new DismissClickListener(dialog));
        dialog.findViewById(R.id.go_to_main).setOnClickListener(new GoToMainClickListener(dialog,
				activity));
		dialog.show();
		return dialog;
    }
}

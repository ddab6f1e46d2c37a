/*
 * Click handler that closes the given dialog and then brings the main activity forward from the
 * given activity.
 */
package com.cyrovo.zhuangzhu.ui.login.forgot;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.cyrovo.zhuangzhu.ui.Navigator;
import com.cyrovo.zhuangzhu.ui.main.MainActivity;

final class GoToMainClickListener implements View.OnClickListener {
    final Dialog dialog;
    final Activity activity;

    GoToMainClickListener(Dialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
        Intent intent = new Intent(this.activity, MainActivity.class);
        // CLEAR_TOP finishes the activities above an existing main activity, and SINGLE_TOP reuses
        // that instance instead of creating a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Navigator.startActivity(this.activity, intent);
    }
}

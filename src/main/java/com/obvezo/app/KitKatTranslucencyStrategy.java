/*
 * Makes an activity's status bar translucent by setting the window's FLAG_TRANSLUCENT_STATUS flag,
 * for API 19 (KitKat) devices.
 */
package com.obvezo.app;

import android.annotation.TargetApi;
import android.app.Activity;
import android.view.WindowManager;

@TargetApi(19)
class KitKatTranslucencyStrategy implements TranslucencyStrategy {

    @Override
    public void applyTranslucentStatus(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}

/*
 * Makes the status bar a transparent, system-drawn bar on API 21 and later. The window must draw
 * the system bar backgrounds for setStatusBarColor to take effect.
 */
package com.obvezo.app;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

@TargetApi(21)
class LollipopTranslucencyStrategy implements TranslucencyStrategy {

    @Override
    public void applyTranslucentStatus(Activity activity) {
        // The content draws under a transparent status bar; the screens pad themselves by its height.
        Window window = activity.getWindow();
        // While the translucent flag is set, it overrides the status bar colour set below.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN lays the content out under the status bar, and LAYOUT_STABLE keeps the
        // insets fixed while the bars show or hide.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}

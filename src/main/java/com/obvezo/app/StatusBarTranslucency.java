/*
 * Picks one translucency strategy at class load from the running SDK level, and forwards every
 * setTranslucentStatus call to it.
 */
package com.obvezo.app;

import android.app.Activity;
import android.os.Build;

public class StatusBarTranslucency {

    static TranslucencyStrategy impl;

    static {
        // Checked newest first, since a Lollipop device also satisfies the KitKat test.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            impl = new LollipopTranslucencyStrategy();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            impl = new KitKatTranslucencyStrategy();
        } else {
            impl = new LegacyTranslucencyStrategy();
        }
    }

    public static void setTranslucentStatus(Activity activity) {
        impl.applyTranslucentStatus(activity);
    }
}

/*
 * Common contract through which StatusBarTranslucency applies release-specific status bar handling
 * to an activity.
 */
package com.obvezo.app;

import android.app.Activity;

interface TranslucencyStrategy {
    void applyTranslucentStatus(Activity activity);
}

/*
 * No-op strategy that leaves the activity window unchanged.
 */
package com.obvezo.app;

import android.app.Activity;

class LegacyTranslucencyStrategy implements TranslucencyStrategy {

    @Override
    public void applyTranslucentStatus(Activity activity) {

    }
}

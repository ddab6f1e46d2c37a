/*
 * Stateless static helpers for an activity: dp to pixel conversion, opening the dialer and hiding
 * the soft keyboard.
 */
package com.obvezo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class CacheUtils {

    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel: 16 dp at density 1.5 is 24 px, and 1 dp at density 0.75 is
        // 0.75, which rounds to 1.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Opens the dialer with the number of a tel: uri.
     */
    public static void dial(Activity activity, String uri) {
        // ACTION_DIAL only fills in the dialer; the user still places the call.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(uri)));
    }

    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view only supplies its window token, so any view in the same window works here.
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Called at the start of the background work that reads or writes the stored data. The stored
     * data is kept: nothing is cleared here.
     */
    public static void clearCache() {
    }
}

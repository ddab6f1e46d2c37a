/*
 * Answers whether any of a set of runtime permissions still has to be requested.
 */
package com.obvezo.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permission checks.
 */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    /**
     * @return true if any of the permissions is not granted
     */
    public static boolean lacksPermissions(Context context, String... permissions) {
        // Stops at the first permission that is not granted; with no permissions passed the result
        // is false.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }
}

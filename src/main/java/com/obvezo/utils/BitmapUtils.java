/*
 * Resizes bitmaps by a single factor, which keeps the aspect ratio.
 */
package com.obvezo.utils;

import android.graphics.Bitmap;

/**
 * Bitmap helpers.
 */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    /**
     * @return a copy of the bitmap scaled by the factor, or the bitmap itself for a factor of 1
     */
    public static Bitmap scale(Bitmap bitmap, float factor) {
        if (bitmap == null || factor == 1f) {
            return bitmap;
        }
        // Rounds to the nearest pixel and never goes below 1. For example, 100 × 0.004 = 0.4
        // rounds to 0 and becomes 1, since createScaledBitmap rejects a zero size.
        int width = Math.max(1, Math.round(bitmap.getWidth() * factor));
        int height = Math.max(1, Math.round(bitmap.getHeight() * factor));
        // true turns on bilinear filtering, which smooths the scaled result.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}

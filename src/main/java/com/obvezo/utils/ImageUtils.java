/*
 * Shrinks an image file into a JPEG in two steps: a cheap power-of-two subsampled decode, then an
 * exact scale to the bounds, so the full-size bitmap is never held in memory.
 */
package com.obvezo.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Image file helpers.
 */
public final class ImageUtils {
    private static final int JPEG_QUALITY = 85;

    private ImageUtils() {
    }

    /**
     * Decodes the image at srcPath, scales it down to fit in maxSize (keeping its aspect ratio;
     * smaller images keep their size) and writes it to dst as a JPEG.
     *
     * @return true if dst was written
     */
    public static boolean compress(String srcPath, File dst, ImageSize maxSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Reads only the size; a file that cannot be decoded leaves it at or below zero, and the
        // next check rejects it.
        BitmapFactory.decodeFile(srcPath, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return false;
        }
        int srcWidth = options.outWidth;
        int srcHeight = options.outHeight;
        float scale = Math.min(1f, Math.min(maxSize.getWidth() / (float) srcWidth,
                maxSize.getHeight() / (float) srcHeight));
        // Decode at the largest power-of-two reduction that still covers the bounds.
        int sampleSize = 1;
        // For 3000x2000 into 1000x1000 the scale is 0.333 and 1/scale is 3, so 2 fits and 4 does
        // not, giving sampleSize 2 and a 1500x1000 decode.
        while (sampleSize * 2 <= 1f / scale) {
            sampleSize *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return false;
        }
        int width = Math.max(1, Math.round(srcWidth * scale));
        int height = Math.max(1, Math.round(srcHeight * scale));
        // Compares with the decoded size, since subsampling only gets near the target: 1500x1000
        // is scaled to 1000x667, while 4000x3000 at sampleSize 4 already decodes to 1000x750 and
        // is kept.
        if (width < bitmap.getWidth() || height < bitmap.getHeight()) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
            // createScaledBitmap can hand back the same bitmap, which must not be recycled before
            // it is written.
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(dst);
            return bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        } catch (IOException e) {
            return false;
        } finally {
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}

/*
 * Immutable width and height limits, in pixels, that ImageUtils.compress scales an image to fit
 * within.
 */
package com.obvezo.utils;

/**
 * The bounds (in pixels) an image is compressed to fit in.
 */
public class ImageSize {
    private final int width;
    private final int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}

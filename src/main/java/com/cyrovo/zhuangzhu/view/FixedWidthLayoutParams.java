/*
 * Sizes a cover-flow item. ViewAdapterBase.getView moves these params onto the item's wrapper
 * frame, and the gallery then measures that frame.
 */
package com.cyrovo.zhuangzhu.view;

import android.widget.Gallery;

/**
 * Layout params of an item of the FancyCoverFlow: a fixed width and height in pixels.
 */
@SuppressWarnings("deprecation")
public class FixedWidthLayoutParams extends Gallery.LayoutParams {
    public FixedWidthLayoutParams(int width, int height) {
        super(width, height);
    }
}

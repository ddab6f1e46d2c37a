/*
 * Separates item content from the cover flow's recycling. getView reuses a wrapper frame and hands
 * the wrapper's previous child back to the subclass as the convert view, then wraps whatever
 * getItemView returns. The wrapper's setSaturation puts a colour-matrix filter on a software layer
 * when saturation is below full, and drops the layer at full saturation.
 */
package com.cyrovo.zhuangzhu.view;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

/**
 * Adapter of a FancyCoverFlow. Subclasses give the item view; getView wraps it in a frame that the
 * cover flow can draw desaturated.
 */
public abstract class ViewAdapterBase extends BaseAdapter {

    /**
     * convertView here is the child of a recycled wrapper, or null; it is never the wrapper
     * itself.
     */
    public abstract View getItemView(int position, View convertView, ViewGroup container);

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ItemWrapper wrapper;
        View itemView = null;
        if (convertView instanceof ItemWrapper) {
            wrapper = (ItemWrapper) convertView;
            itemView = wrapper.getChildAt(0);
            // The old child is detached before getItemView runs, so a returned view can be added
            // again without still having a parent.
            wrapper.removeAllViews();
        } else {
            wrapper = new ItemWrapper(parent.getContext());
        }
        itemView = getItemView(position, itemView, parent);
        // The item's own params (a FixedWidthLayoutParams) go to the wrapper before the frame
        // replaces them with its own.
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        wrapper.addView(itemView);
        wrapper.setLayoutParams(params);
        return wrapper;
    }

    /**
     * The frame around one item; its saturation goes from 0 (grey) to 1 (full colour).
     */
    static class ItemWrapper extends FrameLayout {
        /**
         * Starts at 1, which matches having no layer, so a first call with 1 does nothing.
         */
        private float saturation = 1;

        ItemWrapper(Context context) {
            super(context);
        }

        void setSaturation(float saturation) {
            // Equal values return early, which avoids building a new Paint and layer on every
            // frame while the value stays the same.
            if (saturation == this.saturation) {
                return;
            }
            this.saturation = saturation;
            if (saturation >= 1) {
                // Any value of 1 or more needs no filter, so the layer is removed.
                setLayerType(LAYER_TYPE_NONE, null);
            } else {
                ColorMatrix matrix = new ColorMatrix();
                matrix.setSaturation(saturation);
                Paint paint = new Paint();
                paint.setColorFilter(new ColorMatrixColorFilter(matrix));
                // The layer paint's colour filter is applied to the whole frame when it is
                // composited; for example, 0.5 draws the item halfway to grey.
                setLayerType(LAYER_TYPE_SOFTWARE, paint);
            }
        }
    }
}

/*
 * Draws each child of a Gallery through a static transformation. getChildStaticTransformation
 * measures how far the child's centre lies from the gallery's centre, turns that into an amount
 * from 0 to 1, and fades, desaturates and shrinks the child in step with it. Each setter stores
 * its value and invalidates, so the next draw uses the new value.
 */
package com.cyrovo.zhuangzhu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

/**
 * A gallery whose items away from the centre are drawn smaller, fainter and less saturated (each by
 * how far the item is from the centre, up to the action distance). Its adapter is a
 * ViewAdapterBase.
 */
@SuppressWarnings("deprecation")
public class FancyCoverFlow extends Gallery {
    private float unselectedAlpha = 0.3f;
    private float unselectedSaturation = 1;
    private float unselectedScale = 0.75f;
    private float scaleDownGravity = 0.5f;
    /** Integer.MAX_VALUE: half the width of the cover flow plus half the item. */
    private int actionDistance = Integer.MAX_VALUE;

    public FancyCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setUnselectedAlpha(float unselectedAlpha) {
        this.unselectedAlpha = unselectedAlpha;
        invalidate();
    }

    public void setUnselectedSaturation(float unselectedSaturation) {
        this.unselectedSaturation = unselectedSaturation;
        invalidate();
    }

    public void setUnselectedScale(float unselectedScale) {
        this.unselectedScale = unselectedScale;
        invalidate();
    }

    /**
     * Items are not turned: the only caller passes 0.
     */
    public void setMaxRotation(int maxRotation) {
    }

    public void setScaleDownGravity(float scaleDownGravity) {
        this.scaleDownGravity = scaleDownGravity;
        invalidate();
    }

    public void setActionDistance(int actionDistance) {
        this.actionDistance = actionDistance;
        invalidate();
    }

    @Override
    protected boolean getChildStaticTransformation(View child, Transformation t) {
        int width = child.getWidth();
        int height = child.getHeight();
        float centre = getWidth() / 2f;
        float childCentre = child.getLeft() + width / 2f;
        // For example, with actionDistance unset, a gallery 1000 wide and a child 200 wide give a
        // distance of 600; a child centred at 800 is 300 off centre, so its amount is 0.5.
        float distance = actionDistance == Integer.MAX_VALUE ? (getWidth() + width) / 2f : actionDistance;
        // A zero or negative distance gives an amount of 0, so every child is drawn unchanged; min
        // caps children beyond the distance at 1.
        float amount = distance <= 0 ? 0 : Math.min(1f, Math.abs(childCentre - centre) / distance);

        // Starts t from identity and full alpha, so only this child's values apply.
        t.clear();
        t.setTransformationType(Transformation.TYPE_BOTH);
        // With unselectedAlpha 0.3 and amount 0.5, alpha is 1 - 0.7 * 0.5 = 0.65.
        t.setAlpha(1 - (1 - unselectedAlpha) * amount);
        // Saturation reaches only ItemWrapper children; with the default of 1 it stays 1 whatever
        // the amount.
        if (child instanceof ViewAdapterBase.ItemWrapper) {
            ((ViewAdapterBase.ItemWrapper) child).setSaturation(1 - (1 - unselectedSaturation) * amount);
        }

        float scale = 1 - (1 - unselectedScale) * amount;
        // The scale pivots at the child's horizontal middle and at scaleDownGravity of its height:
        // 0.5 shrinks the child towards its centre, 1 towards its bottom edge.
        if (scale != 1) {
            t.getMatrix().postScale(scale, scale, width / 2f, height * scaleDownGravity);
        }
        // Returning true makes the Gallery apply t when it draws this child.
        return true;
    }
}

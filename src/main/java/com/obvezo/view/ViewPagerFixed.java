/*
 * A ViewPager whose touch handling catches IllegalArgumentException from the base class, logs it,
 * and reports the event as not handled instead of letting it propagate.
 */
package com.obvezo.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.obvezo.utils.AppLogger;

/**
 * 错误返回不拦截
 */
public class ViewPagerFixed extends ViewPager {
    public ViewPagerFixed(Context context) {
        super(context);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Stays false when the base call throws, so the parent keeps the chance to handle the
        // gesture.
        boolean result = false;
        try {
            result = super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            AppLogger.error(e);
        }
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false on failure reports the event as not consumed by this pager.
        boolean result = false;
        try {
            result = super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            AppLogger.error(e);
        }
        return result;
    }
}

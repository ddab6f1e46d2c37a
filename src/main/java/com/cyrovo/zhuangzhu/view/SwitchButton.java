/*
 * Adds no behaviour of its own. Only the two-argument constructor exists, so the switch is meant
 * to be inflated from layout XML and cannot be built from a context alone.
 */
package com.cyrovo.zhuangzhu.view;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;

/**
 * The on/off switch of the share form (fees shown, all car brands selected). A CompoundButton, so
 * setChecked, isChecked and the checked-change listener behave as for any toggle.
 */
public class SwitchButton extends SwitchCompat {

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

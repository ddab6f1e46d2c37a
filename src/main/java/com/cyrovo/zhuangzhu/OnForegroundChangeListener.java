/*
 * Callback receiving the delayed foreground state that ActivityTracker settles on.
 */
package com.cyrovo.zhuangzhu;

public interface OnForegroundChangeListener {
    void onForegroundChanged(boolean isForeground);
}

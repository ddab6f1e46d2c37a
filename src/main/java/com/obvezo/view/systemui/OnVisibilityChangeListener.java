package com.obvezo.view.systemui;

/**
 * Callback of {@link SystemUiHider} when the system UI shows or hides.
 */
public interface OnVisibilityChangeListener {
    /**
     * @param visible true when the system UI has become visible, false when it has hidden
     */
    void onVisibilityChange(boolean visible);
}

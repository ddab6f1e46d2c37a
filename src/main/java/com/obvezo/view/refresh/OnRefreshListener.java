package com.obvezo.view.refresh;

/**
 * Callbacks of a SwipeRefreshLayout.
 */
public interface OnRefreshListener {
    /**
     * The user released a pull that reached the trigger distance.
     */
    void onRefresh();

    /**
     * The pull moved.
     *
     * @param triggerPercentage 0 to 1, how far the pull is towards the trigger distance; 0 when
     *                          the pull ends.
     */
    void onPull(float triggerPercentage);
}

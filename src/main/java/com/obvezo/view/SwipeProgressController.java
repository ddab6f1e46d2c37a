package com.obvezo.view;

/**
 * SwipeProgressBarView implements this and passes each call to its drawer.
 */
public interface SwipeProgressController {
    /**
     * Start reporting progress.
     */
    void startProgress();

    /**
     * Stop reporting progress.
     */
    void stopProgress();

    /**
     * Set the trigger percentage.
     */
    void setTriggerPercentage(float triggerPercentage);
}

package com.obvezo.view;

/**
 * Decides whether a swipe may start or end.
 **/
public interface SwipeGate {

    /**
     * Determine whether the starting swipe should be allowed.
     *
     * @return True if the starting swipe is allowed.
     **/
    public boolean canSwipeStart();

    /**
     * Determine whether the ending swipe should be allowed.
     *
     * @return True if the ending swipe is allowed.
     **/
    public boolean canSwipeEnd();
}

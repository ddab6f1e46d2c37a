/*
 * Stand-in for the AMap search SDK's AMapException (com.amap.api.services.core): a search that failed.
 */
package com.amap.api.services.core;

public class AMapException extends Exception {
    /**
     * Carries only a message here, while the SDK's exception also carries an error code.
     */
    public AMapException(String message) {
        super(message);
    }
}

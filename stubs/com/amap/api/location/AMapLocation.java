/*
 * Stand-in for the AMap location SDK's AMapLocation (com.amap.api.location): one device fix. A
 * failed fix has a nonzero error code and no position (0, 0).
 */
package com.amap.api.location;

public class AMapLocation {
    private final double latitude;
    private final double longitude;
    private final int errorCode;

    public AMapLocation(double latitude, double longitude, int errorCode) {
        this.latitude = errorCode == 0 ? latitude : 0;
        this.longitude = errorCode == 0 ? longitude : 0;
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}

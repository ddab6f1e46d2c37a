/*
 * Stand-in for the AMap SDK's com.amap.api.maps.model.CameraPosition (the SDK is not served anywhere
 * reachable): where the map's camera looks (centre and zoom level).
 */
package com.amap.api.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    /**
     * Holds only centre and zoom, while the SDK's camera position also has tilt and bearing.
     */
    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}

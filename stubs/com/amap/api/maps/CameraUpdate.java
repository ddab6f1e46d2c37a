/*
 * Stand-in for the AMap SDK's com.amap.api.maps.CameraUpdate (the SDK is not served anywhere reachable):
 * a camera move, applied by AMap.moveCamera/animateCamera.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    CameraPosition applyTo(float minZoom, float maxZoom) {
        return new CameraPosition(target, Math.max(minZoom, Math.min(maxZoom, zoom)));
    }
}

/*
 * Stand-in for the AMap SDK's com.amap.api.maps.CameraUpdateFactory (the SDK is not served anywhere
 * reachable): makes camera moves.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class CameraUpdateFactory {
    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(target, zoom);
    }
}

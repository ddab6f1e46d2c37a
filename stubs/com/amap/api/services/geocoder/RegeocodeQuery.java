/*
 * Stand-in for the AMap search SDK's RegeocodeQuery (com.amap.api.services.geocoder): which point to name,
 * within what radius (metres), in which coordinate system.
 */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    final LatLonPoint point;
    final float radius;

    /**
     * Drops latLonType, which the SDK query keeps.
     */
    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
    }
}

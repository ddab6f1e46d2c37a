/*
 * Stand-in for the AMap search SDK's GeocodeSearch (com.amap.api.services.geocoder). Reverse geocoding
 * names a point after the nearest place of the place list (Places) within the query's radius; with
 * none that near, there is no address (null). As AMap writes it, a city that is its own province
 * (北京市) appears once in the formatted address.
 */
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.Places;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public GeocodeSearch(Context context) {
    }

    /**
     * Searches only the local place list here, while the SDK's reverse geocoding asks AMap's
     * online service.
     */
    public RegeocodeAddress getFromLocation(RegeocodeQuery query) throws AMapException {
        Places.Place nearest = null;
        double best = query.radius;
        for (Places.Place place : Places.all()) {
            double distance = Places.distance(query.point, place.point());
            if (distance <= best) {
                best = distance;
                nearest = place;
            }
        }
        if (nearest == null) {
            return null;
        }
        return new RegeocodeAddress(nearest.province, nearest.city, nearest.district,
                nearest.province + (nearest.city.equals(nearest.province) ? "" : nearest.city)
                        + nearest.district + nearest.address);
    }
}

/*
 * Stand-in for the AMap SDK's com.amap.api.maps.model.Marker (the SDK is not served anywhere reachable):
 * a marker placed on the map; moving it redraws the map.
 */
package com.amap.api.maps.model;

public final class Marker {
    private final MarkerOptions options;
    private final Runnable onChange;
    private LatLng position;

    public Marker(MarkerOptions options, Runnable onChange) {
        this.options = options;
        this.onChange = onChange;
        this.position = options.getPosition();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        onChange.run();
    }

    public MarkerOptions getOptions() {
        return options;
    }
}

/*
 * Stand-in for the AMap SDK's com.amap.api.maps.UiSettings (the SDK is not served anywhere reachable):
 * which controls the map shows and which gestures it takes. The map draws no compass, scale bar or
 * location button, so those settings are taken and not used.
 */
package com.amap.api.maps;

public final class UiSettings {
    private final Runnable onChange;
    boolean zoomControlsEnabled = true;
    boolean gesturesEnabled = true;

    UiSettings(Runnable onChange) {
        this.onChange = onChange;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
        onChange.run();
    }

    public void setCompassEnabled(boolean enabled) {
    }

    public void setScaleControlsEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setAllGesturesEnabled(boolean enabled) {
        gesturesEnabled = enabled;
    }
}

/*
 * Stand-in for the AMap SDK's com.amap.api.maps.AMap (the SDK is not served anywhere reachable): the
 * map behind a TextureMapView. It keeps its camera and markers (readable with getCameraPosition and
 * getMapScreenMarkers), tells the listeners about camera moves, taps and marker taps, and projects
 * points with the Web Mercator projection (256 px tiles) for drawing and gestures. It draws no
 * location layer and has no info windows or marker drags, so those settings and listeners are taken
 * and not used.
 */
package com.amap.api.maps;

import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {
    public static final int LOCATION_TYPE_LOCATE = 1;

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 20f;

    private final TextureMapView view;
    private final Runnable redraw;
    private final UiSettings uiSettings;
    private final List<Marker> markers = new ArrayList<Marker>();
    /** The SDK opens on Beijing at zoom 10 until told otherwise. */
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f);

    OnCameraChangeListener cameraChangeListener;
    OnMapClickListener mapClickListener;
    OnMarkerClickListener markerClickListener;
    OnMapLoadedListener mapLoadedListener;

    AMap(final TextureMapView view) {
        this.view = view;
        this.redraw = new Runnable() {
            @Override
            public void run() {
                view.onMapChanged();
            }
        };
        this.uiSettings = new UiSettings(redraw);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public float getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    public void moveCamera(CameraUpdate update) {
        setCamera(update.applyTo(MIN_ZOOM, MAX_ZOOM), true);
    }

    /** Moves at once (nothing to animate on a plain view). */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /**
     * Jumps at once and calls onFinish before returning, while the SDK animates over durationMs
     * and calls onFinish only when done, or onCancel if interrupted.
     */
    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) {
            callback.onFinish();
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, redraw);
        markers.add(marker);
        redraw.run();
        return marker;
    }

    /** Adds the markers; with moveToCenter the camera moves to the middle of them. */
    public ArrayList<Marker> addMarkers(List<MarkerOptions> options, boolean moveToCenter) {
        ArrayList<Marker> added = new ArrayList<Marker>();
        double minLat = 90, maxLat = -90, minLng = 180, maxLng = -180;
        for (MarkerOptions option : options) {
            Marker marker = new Marker(option, redraw);
            markers.add(marker);
            added.add(marker);
            LatLng p = option.getPosition();
            minLat = Math.min(minLat, p.latitude);
            maxLat = Math.max(maxLat, p.latitude);
            minLng = Math.min(minLng, p.longitude);
            maxLng = Math.max(maxLng, p.longitude);
        }
        if (moveToCenter && !added.isEmpty()) {
            setCamera(new CameraPosition(new LatLng((minLat + maxLat) / 2, (minLng + maxLng) / 2), camera.zoom), true);
        }
        redraw.run();
        return added;
    }

    /** The markers on the map, in the order they were added. */
    public List<Marker> getMapScreenMarkers() {
        // Gives every marker, off screen ones too, while the SDK's method gives only the markers
        // in the visible area.
        return new ArrayList<Marker>(markers);
    }

    /**
     * Draws nothing here, while the SDK shows the device's location layer when this is enabled.
     */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMyLocationType(int type) {
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
    }

    /** The map is drawn once it is on screen; the listener hears it then (at once if it already is). */
    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mapLoadedListener = listener;
        view.notifyLoadedWhenShown();
    }

    void setCamera(CameraPosition position, boolean finished) {
        camera = position;
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
            if (finished) {
                cameraChangeListener.onCameraChangeFinish(camera);
            }
        }
        redraw.run();
    }

    void clear() {
        markers.clear();
    }

    // ---- Web Mercator projection, in pixels of a world 256 * 2^zoom wide ----

    private double worldSize() {
        return 256 * Math.pow(2, camera.zoom) * view.getResources().getDisplayMetrics().density;
    }

    private static double[] project(LatLng p, double size) {
        double x = (p.longitude + 180) / 360 * size;
        double sin = Math.sin(Math.toRadians(Math.max(-85.05, Math.min(85.05, p.latitude))));
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
        return new double[]{x, y};
    }

    /** The point on the view (x, y) where the given place is drawn. */
    float[] toScreen(LatLng p) {
        double size = worldSize();
        double[] centre = project(camera.target, size);
        double[] point = project(p, size);
        return new float[]{(float) (point[0] - centre[0] + view.getWidth() / 2.0),
                (float) (point[1] - centre[1] + view.getHeight() / 2.0)};
    }

    /** The place drawn at the point (x, y) of the view. */
    LatLng fromScreen(float x, float y) {
        double size = worldSize();
        double[] centre = project(camera.target, size);
        double px = centre[0] + x - view.getWidth() / 2.0;
        double py = centre[1] + y - view.getHeight() / 2.0;
        double lng = px / size * 360 - 180;
        double n = Math.PI - 2 * Math.PI * py / size;
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(lat, lng);
    }
}

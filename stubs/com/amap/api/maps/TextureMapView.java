/*
 * Stand-in for the AMap SDK's com.amap.api.maps.TextureMapView (the SDK is not served anywhere
 * reachable): a plain view holding an AMap. It draws no tiles: a plain background, the markers at
 * their projected places, and zoom buttons when the settings ask for them. A drag pans the camera,
 * a tap reaches the marker or map click listener. The camera survives onSaveInstanceState/onCreate.
 */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.List;

public class TextureMapView extends FrameLayout {
    private static final String STATE_CAMERA = "com.amap.api.maps.camera";

    private final AMap map;
    private final LinearLayout zoomControls;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean resumed;
    private boolean loadedPending;
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        map = new AMap(this);
        zoomControls = new LinearLayout(context);
        zoomControls.setOrientation(LinearLayout.VERTICAL);
        zoomControls.addView(zoomButton("+", 1));
        zoomControls.addView(zoomButton("-", -1));
        addView(zoomControls, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.RIGHT | Gravity.BOTTOM));
    }

    private Button zoomButton(String label, final int step) {
        Button button = new Button(getContext());
        button.setText(label);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CameraPosition camera = map.getCameraPosition();
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(camera.target, camera.zoom + step));
            }
        });
        return button;
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        double[] camera = savedInstanceState == null ? null : savedInstanceState.getDoubleArray(STATE_CAMERA);
        if (camera != null) {
            map.setCamera(new CameraPosition(new LatLng(camera[0], camera[1]), (float) camera[2]), false);
        }
    }

    public void onResume() {
        resumed = true;
        invalidate();
    }

    /**
     * Pausing only turns the background grey at the next draw. The SDK's onPause also pauses map
     * rendering.
     */
    public void onPause() {
        resumed = false;
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = map.getCameraPosition();
        outState.putDoubleArray(STATE_CAMERA, new double[]{camera.target.latitude, camera.target.longitude, camera.zoom});
    }

    /**
     * Only clears the map's contents. The SDK's onDestroy also releases the map itself.
     */
    public void onDestroy() {
        map.clear();
    }

    /** Nothing is cached off screen, so there is nothing to free. */
    public void onLowMemory() {
    }

    void onMapChanged() {
        zoomControls.setVisibility(map.getUiSettings().zoomControlsEnabled ? VISIBLE : GONE);
        invalidate();
    }

    /**
     * The loaded callback fires as soon as the view is attached, with nothing rendered. The SDK
     * waits for the map to finish loading.
     */
    void notifyLoadedWhenShown() {
        loadedPending = true;
        if (getWindowToken() != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    notifyLoaded();
                }
            });
        }
    }

    private void notifyLoaded() {
        if (loadedPending && map.mapLoadedListener != null) {
            loadedPending = false;
            map.mapLoadedListener.onMapLoaded();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        notifyLoaded();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(resumed ? Color.rgb(0xe8, 0xf0, 0xe0) : Color.rgb(0xdd, 0xdd, 0xdd));
        for (Marker marker : map.getMapScreenMarkers()) {
            float[] at = map.toScreen(marker.getPosition());
            Bitmap icon = marker.getOptions().getIcon() == null ? null : marker.getOptions().getIcon().getBitmap(getContext());
            if (icon != null) {
                canvas.drawBitmap(icon, at[0] - icon.getWidth() * marker.getOptions().getAnchorU(),
                        at[1] - icon.getHeight() * marker.getOptions().getAnchorV(), paint);
            } else {
                paint.setColor(Color.RED);
                canvas.drawCircle(at[0], at[1], 12, paint);
            }
        }
    }

    /**
     * Only a one-finger drag and a tap are handled. Pinch, double-tap and rotate gestures, which
     * the AMap SDK takes when gestures are enabled, do nothing here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!map.getUiSettings().gesturesEnabled) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > slop) {
                    dragging = true;
                }
                if (dragging) {
                    pan(event.getX(), event.getY(), false);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    pan(event.getX(), event.getY(), true);
                } else {
                    tap(event.getX(), event.getY());
                }
                return true;
            default:
                return true;
        }
    }

    /** Moves the camera so the place under the finger follows it. */
    private void pan(float x, float y, boolean finished) {
        LatLng target = map.fromScreen(getWidth() / 2f - (x - lastX), getHeight() / 2f - (y - lastY));
        lastX = x;
        lastY = y;
        map.setCamera(new CameraPosition(target, map.getCameraPosition().zoom), finished);
    }

    private void tap(float x, float y) {
        List<Marker> markers = map.getMapScreenMarkers();
        float radius = 24 * getResources().getDisplayMetrics().density;
        for (int i = markers.size() - 1; i >= 0; i--) {
            float[] at = map.toScreen(markers.get(i).getPosition());
            if (Math.hypot(at[0] - x, at[1] - y) <= radius) {
                if (map.markerClickListener != null && map.markerClickListener.onMarkerClick(markers.get(i))) {
                    return;
                }
                break;
            }
        }
        if (map.mapClickListener != null) {
            map.mapClickListener.onMapClick(map.fromScreen(x, y));
        }
    }
}

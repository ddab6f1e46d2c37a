/*
 * Stand-in for the AMap location SDK's AMapLocationClient (com.amap.api.location). There is no
 * positioning service here: the device stands where the setting deviceLatitude/deviceLongitude says,
 * and startLocation delivers that fix (or the failure deviceErrorCode names) to the listener on the
 * main thread, as the SDK does.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    /** The setting: the device's position (latitude, longitude), by default Beijing, Guomao. */
    public static double deviceLatitude = 39.9087;
    public static double deviceLongitude = 116.4597;
    /** The setting: 0 for a fix, or the nonzero error code of every fix when none can be had. */
    public static int deviceErrorCode = 0;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    /**
     * The option is ignored here, while the SDK applies its mode, interval and once-only settings.
     */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    /**
     * Each call posts a single fix, while the SDK by default keeps reporting fixes at an interval
     * until stopLocation.
     */
    public void startLocation() {
        started = true;
        final AMapLocation fix = new AMapLocation(deviceLatitude, deviceLongitude, deviceErrorCode);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (started && listener != null) {
                    listener.onLocationChanged(fix);
                }
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}

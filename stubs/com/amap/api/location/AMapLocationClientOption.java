/*
 * Stand-in for the AMap location SDK's AMapLocationClientOption (com.amap.api.location). The stand-in client
 * has one fix to give, so the mode changes nothing.
 */
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode {
        /**
         * Only this mode exists here; the SDK also has Battery_Saving and Device_Sensors.
         */
        Hight_Accuracy
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        return this;
    }
}

/*
 * Loads the station marker drawable from the activity's resources and scales it by the factor
 * through PlugUi.scaleDrawable. It then wraps the resulting bitmap as an AMap BitmapDescriptor,
 * building a fresh one on every call.
 */
package com.cyrovo.zhuangzhu.ui.main.plug;

import android.app.Activity;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.cyrovo.zhuangzhu.R;
import com.cyrovo.zhuangzhu.util.PlugUi;

/**
 * The station marker of the maps, scaled by the given factor.
 */
public class MarkerIconFactory {
    public static BitmapDescriptor createIcon(Activity activity, float scale) {
        return BitmapDescriptorFactory.fromBitmap(
                PlugUi.scaleDrawable(activity.getResources().getDrawable(R.drawable.ic_station_marker), scale));
    }
}

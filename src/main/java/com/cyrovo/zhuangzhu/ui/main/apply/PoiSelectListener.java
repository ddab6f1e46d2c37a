/*
 * Callback that hands a chosen AMap point of interest to its listener.
 */
package com.cyrovo.zhuangzhu.ui.main.apply;

import com.amap.api.services.core.PoiItem;

public interface PoiSelectListener {
    void onPoiSelected(PoiItem item);
}

/*
 * Callback that receives the area a user picks in the area picker.
 */
package com.cyrovo.zhuangzhu.ui.login.registe;

import com.cyrovo.zhuangzhu.bean.Area;

public interface OnAreaSelectedListener {
    public void onAreaSelected(Area area);
}

/*
 * Callback that receives the area code chosen in the picker dialog.
 */
package com.cyrovo.zhuangzhu.ui.login;

/**
 * 手机所在区域选择
 */
public interface AreaCodeListener {
    void onAreaSelected(String areaCode);
}

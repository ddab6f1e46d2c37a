/*
 * Row click handler that passes the row's area to the picker's selection listener and then hides
 * the sheet, which in turn dismisses the dialog.
 */
package com.cyrovo.zhuangzhu.ui.login.registe;

import android.view.View;

import com.cyrovo.zhuangzhu.bean.Area;

class AreaClickListener implements View.OnClickListener {
    final AreaAdapter adapter;
    final Area area;

    AreaClickListener(AreaAdapter adapter, Area area) {
        this.adapter = adapter;
        this.area = area;
    }

    public void onClick(View v) {
        adapter.dialog.listener.onAreaSelected(area);
        adapter.dialog.onBackPressed();
    }
}

/*
 * Caches one row's label and selection views, kept in the row's tag for reuse by
 * PropertyTypeAdapter.getView.
 */
package com.cyrovo.zhuangzhu.ui.main.apply;

import android.view.View;
import android.widget.TextView;

class ViewHolder {
    final PropertyTypeAdapter adapter;
    TextView label;
    View selectedView;

    ViewHolder(PropertyTypeAdapter adapter) {
        this.adapter = adapter;
    }
}

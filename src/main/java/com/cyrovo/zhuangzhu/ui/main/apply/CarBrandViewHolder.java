/*
 * Holds one row's logo, name and check views, plus the adapter that created it, and is stored as
 * the row view's tag.
 */
package com.cyrovo.zhuangzhu.ui.main.apply;

import android.widget.ImageView;
import android.widget.TextView;

class CarBrandViewHolder {
    final CarBrandAdapter adapter;

    ImageView logoView;
    TextView nameView;
    ImageView checkView;

    CarBrandViewHolder(CarBrandAdapter adapter) {
        this.adapter = adapter;
    }
}

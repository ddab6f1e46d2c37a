/*
 * Holds the area-name and space-count text views of one cover-flow item; PlugParkAdapter stores it
 * as that item view's tag.
 */
package com.cyrovo.zhuangzhu.ui.main.plug;

import android.widget.TextView;

class ParkViewHolder {
    TextView areaText;
    TextView quantityText;
}

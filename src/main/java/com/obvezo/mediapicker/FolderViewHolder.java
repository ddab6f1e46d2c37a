/*
 * Caches one folder row's cover, name and count views, plus the adapter that created it, so
 * FolderListAdapter.getView skips repeated view lookups.
 */
package com.obvezo.mediapicker;

import android.widget.ImageView;
import android.widget.TextView;

class FolderViewHolder {

    final FolderListAdapter adapter;
    ImageView thumbnail;
    TextView nameText;
    TextView countText;

    FolderViewHolder(FolderListAdapter adapter) {
        this.adapter = adapter;
    }
}

/*
 * Holds one media grid cell's thumbnail, selection mask and check icon, and fills them for an item
 * using the owning MediaAdapter's showSelect flag and selectedItems list. The constructor tags the
 * cell view with itself, which is how MediaAdapter.getView finds the holder again when the cell is
 * reused.
 */
package com.obvezo.mediapicker;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

class MediaViewHolder {

    final MediaAdapter adapter;
    ImageView thumbnail;
    View selectedMask;
    ImageView checkIcon;

    MediaViewHolder(MediaAdapter adapter, View itemView) {
        this.adapter = adapter;
        thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail);
        selectedMask = itemView.findViewById(R.id.selected_mask);
        checkIcon = (ImageView) itemView.findViewById(R.id.check_icon);
        itemView.setTag(this);
    }

    void bind(MediaItem item) {
        // A null item leaves the cell unchanged.
        if (item != null) {
            if (adapter.showSelect) {
                if (adapter.selectedItems.contains(item)) {
                    checkIcon.setImageResource(R.drawable.mp_media_selected);
                    selectedMask.setVisibility(View.VISIBLE);
                } else {
                    checkIcon.setImageResource(R.drawable.mp_media_unselected);
                    selectedMask.setVisibility(View.GONE);
                }
            } else {
                checkIcon.setVisibility(View.GONE);
            }
            File img = new File(item.getPath());
            // Loads the file at the item's path and shows the load-failure drawable as the
            // placeholder; dontAnimate skips Glide's fade-in on recycled cells.
            Glide.with(adapter.activity)
                    .load(img).placeholder(R.drawable.mp_photo_img_load_fail)
                    .centerCrop().dontAnimate().into(thumbnail);
        }
    }
}

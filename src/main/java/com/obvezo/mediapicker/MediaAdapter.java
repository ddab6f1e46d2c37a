/*
 * Feeds a grid of media thumbnails, optionally preceded by a camera tile at position 0. The rows
 * come from shownItems, which setItems fills, and every item position shifts by one while the
 * camera tile is on. Item rows are bound by MediaViewHolder, which reads showSelect and
 * selectedItems from this adapter to mark the selected items.
 */
package com.obvezo.mediapicker;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.obvezo.app.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

public class MediaAdapter extends BaseListAdapter {

    private boolean showCamera = true;

    boolean showSelect = true;

    List<MediaItem> shownItems = new ArrayList<>();

    /**
     * Held by reference from the caller; the holder checks membership with MediaItem.equals, so
     * items match by path.
     */
    List<MediaItem> selectedItems;

    public MediaAdapter(Activity activity, ArrayList<MediaItem> items,
                        List<MediaItem> selectedItems, boolean showCamera) {
        super(activity, items);
        this.showCamera = showCamera;
        this.selectedItems = selectedItems;
    }

    /**
     * With the camera tile, position 3 maps to shownItems[2], and position 0 returns null.
     */
    public MediaItem getMediaItem(int position) {
        if (showCamera) {
            return position == 0 ? null : shownItems.get(position - 1);
        } else {
            return shownItems.get(position);
        }
    }

    @Override
    public void setItems(List items) {
        // Copies the given list, so later changes to the caller's list show only after another
        // setItems call. The items passed to the constructor go to the superclass and are not
        // counted by getCount.
        shownItems.clear();
        shownItems.addAll(items);
        notifyDataSetChanged();
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    @Override
    public int getCount() {
        // For example, 5 items with the camera tile give 6 rows.
        return shownItems.size() + (showCamera ? 1 : 0);
    }

    @Override
    public Object getItem(int position) {
        return getMediaItem(position);
    }

    @Override
    public int getItemViewType(int position) {
        return (showCamera && position == 0) ? 0 : 1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        if (viewType == 0) {
            // The camera tile is inflated fresh on every call and its tag is cleared, so its view
            // never carries a MediaViewHolder.
            convertView = inflater.inflate(R.layout.item_camera, parent, false);
            convertView.setTag(null);
            return convertView;
        } else if (viewType == 1) {
            MediaViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_image, parent, false);
                holder = new MediaViewHolder(this, convertView);
            } else {
                holder = (MediaViewHolder) convertView.getTag();
            }
            if (holder != null)
                holder.bind(getMediaItem(position));
        }
        return convertView;
    }
}

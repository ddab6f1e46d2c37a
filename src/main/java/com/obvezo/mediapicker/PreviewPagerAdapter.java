/*
 * Builds and recycles the full-screen photo pages. A new page is inflated only when no recycled
 * view is offered, and its holder, tap listener included, is stored in the view's tag for reuse.
 * Each call then loads the item's file into the holder's image, fitted inside the view without
 * cropping.
 */
package com.obvezo.mediapicker;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.obvezo.view.RecyclingPagerAdapter;
import com.obvezo.view.systemui.SystemUiHider;

import java.io.File;
import java.util.ArrayList;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * The pages of PreviewFragment: each shows one photo whole; a tap on it shows or hides the bars.
 */
public class PreviewPagerAdapter extends RecyclingPagerAdapter {
    private final Activity activity;
    private final PreviewFragment fragment;
    private final ArrayList<MediaItem> items;
    private final SystemUiHider systemUiHider;

    public PreviewPagerAdapter(Activity activity, PreviewFragment fragment, ArrayList<MediaItem> items,
                               SystemUiHider systemUiHider) {
        this.activity = activity;
        this.fragment = fragment;
        this.items = items;
        this.systemUiHider = systemUiHider;
    }

    @Override
    public int getCount() {
        // A null list gives no pages.
        return items == null ? 0 : items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        ThumbnailHolder holder;
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_preview_media, container, false);
            holder = new ThumbnailHolder(convertView);
            // Set once per inflated view. The listener does not depend on position, so recycled
            // pages keep it unchanged.
            holder.attacher.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    systemUiHider.toggle();
                }
            });
            convertView.setTag(holder);
        } else {
            holder = (ThumbnailHolder) convertView.getTag();
        }
        MediaItem item = items.get(position);
        // Glide is bound to the fragment, so loads follow its lifecycle, and loading into a reused
        // image view replaces that view's earlier request.
        Glide.with(fragment).load(new File(item.getPath())).fitCenter().into(holder.thumbnail);
        return convertView;
    }
}

/*
 * Adapts a list of MediaFolder objects for a RecyclerView, passing the activity and the list to
 * ArrayRecyclerAdapter on construction.
 */
package com.obvezo.mediapicker;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.obvezo.view.recyclerView.ArrayRecyclerAdapter;

import java.util.List;

public class MediaFolderAdapter extends ArrayRecyclerAdapter<MediaFolder, RecyclerView.ViewHolder> {

    public MediaFolderAdapter(Activity activity, List<MediaFolder> folders) {
        super(activity, folders);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }
}

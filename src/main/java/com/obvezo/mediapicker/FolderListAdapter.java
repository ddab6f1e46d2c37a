/*
 * Supplies the rows of a list of media folders, each row showing a name, an item count in
 * parentheses and a cover image loaded with Glide. getView inflates a row only when no reusable
 * view is passed in, caches the row's views in a FolderViewHolder stored as the row's tag, and
 * refills them each time. Position 0 always gets a fixed label instead of its folder name.
 * setFolders swaps the backing list and notifies observers so the list redraws.
 */
package com.obvezo.mediapicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;

import java.util.List;

public class FolderListAdapter extends BaseAdapter {

    private Context context;
    private List<MediaFolder> folders;

    public FolderListAdapter(Context context, List<MediaFolder> folders) {
        this.context = context;
        this.folders = folders;
    }

    /**
     * Every row lookup goes through here, so a position outside the current list throws.
     */
    public MediaFolder getFolder(int pos) {
        return folders.get(pos);
    }

    public void setFolders(List<MediaFolder> folders) {
        this.folders = folders;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return folders.size();
    }

    @Override
    public Object getItem(int position) {
        return getFolder(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they no longer match the same folder after setFolders
        // replaces the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FolderViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_photo_list_dir, null);
            holder = new FolderViewHolder(this);
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.folder_cover);
            holder.nameText = (TextView) convertView.findViewById(R.id.folder_name_text);
            holder.countText = (TextView) convertView.findViewById(R.id.item_count_text);
            convertView.setTag(holder);
        } else {
            holder = (FolderViewHolder) convertView.getTag();
        }
        // A null name shows no text, not what the recycled row last showed.
        if (position == 0)
            holder.nameText.setText("所有图片");
        else
            holder.nameText.setText(getFolder(position).name);
        // Each folder needs a non-null images list with at least one entry, because the count
        // reads its size and the cover reads its first element; a folder of 12 images shows
        // "(12)".
        holder.countText.setText("(" + getFolder(position).images.size() + ")");
        holder.thumbnail.setVisibility(View.VISIBLE);
        // The cover is the folder's first image.
        Glide.with(context).load(new File(getFolder(position).images.get(0).getPath())).centerCrop().into(holder.thumbnail);
        return convertView;
    }
}

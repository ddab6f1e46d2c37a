/*
 * Recycler adapter that lists each area as its name plus dialing code, where a click on a row
 * reports that area and closes the picker.
 */
package com.cyrovo.zhuangzhu.ui.login.registe;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrovo.zhuangzhu.R;
import com.cyrovo.zhuangzhu.bean.Area;
import com.obvezo.view.recyclerView.ArrayRecyclerAdapter;

import java.util.List;

/**
 * Rows of the area picker. The dialog is the owning picker, and clicks reach its selection
 * listener through it.
 */
public class AreaAdapter extends ArrayRecyclerAdapter<Area, RecyclerView.ViewHolder> {
    AreaPickerDialog dialog;

    public AreaAdapter(Activity activity, List<Area> areas, AreaPickerDialog dialog) {
        super(activity, areas);
        this.dialog = dialog;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of the row layout must be a TextView, because onBindViewHolder casts itemView
        // to one.
        return new AreaViewHolder(this, inflater.inflate(R.layout.item_area, parent, false));
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Area area = getItem(position);
        ((TextView)holder.itemView).setText(area.getName() + " (+" + area.getCode() + ")");
        // A new listener is set on every bind, so a recycled row reports the area at its current
        // position.
        holder.itemView.setOnClickListener(new AreaClickListener(this, area));
    }
}

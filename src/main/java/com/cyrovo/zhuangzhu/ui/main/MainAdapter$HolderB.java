/*
 * Holds one station row: the root container that takes the tap, text views for the name, online
 * time, quantity and status badge, and the station image. All of them are bound from main_item_b
 * in the constructor.
 */
package com.cyrovo.zhuangzhu.ui.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrovo.zhuangzhu.R;

import butterknife.Bind;
import butterknife.ButterKnife;

public class MainAdapter$HolderB extends RecyclerView.ViewHolder {

    @Bind(R.id.root)
    LinearLayout root;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.quantity)
    TextView quantity;
    @Bind(R.id.status)
    TextView status;
    @Bind(R.id.image)
    ImageView image;

    public MainAdapter$HolderB(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}

/*
 * Holds the group title row that MainAdapter creates for its header decoration and fills with a
 * group label and count.
 */
package com.cyrovo.zhuangzhu.ui.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyrovo.zhuangzhu.R;

import butterknife.Bind;
import butterknife.ButterKnife;

public class MainAdapter$HolderGroupHeader extends RecyclerView.ViewHolder {

    @Bind(R.id.header)
    TextView header;

    public MainAdapter$HolderGroupHeader(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}

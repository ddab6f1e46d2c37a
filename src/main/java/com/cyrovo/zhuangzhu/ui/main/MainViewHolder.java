/*
 * Bare RecyclerView holder that only wraps an item view and binds nothing.
 */
package com.cyrovo.zhuangzhu.ui.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class MainViewHolder extends RecyclerView.ViewHolder {

    public MainViewHolder(View itemView) {
        super(itemView);
    }
}
